package com.super_rabbit.wheel_picker

import android.content.Context
import android.icu.util.IslamicCalendar
import java.text.DateFormatSymbols

// The date converter's three wheels (day, month, year), each switching between the Gregorian and
// the Hijri calendar, under the names the converter screen uses.

/** Days of the month: 1 to 30 for a Hijri month, 1 to 31 for a Gregorian one until trimmed. */
class a_2 : WheelAdapter() {
    private val days: MutableList<Int> = (1..31).toMutableList()

    fun i(): MutableList<Int> = days

    fun l(isHijri: Boolean) {
        days.clear()
        days.addAll(1..(if (isHijri) 30 else 31))
        notifyDataSetChanged()
    }

    override fun getValue(position: Int): String = days[position].toString()

    override fun getPosition(value: String): Int = days.indexOf(value.toIntOrNull())

    override fun getMinIndex(): Int = 0

    override fun getMaxIndex(): Int = days.size - 1
}

/** Month names of the app's locale, Gregorian or Hijri; positions are 0-based months. */
class b_2(private val context: Context) : WheelAdapter() {
    private var months: List<String> = gregorianMonths()

    fun l(isHijri: Boolean) {
        months = if (isHijri) hijriMonths() else gregorianMonths()
        notifyDataSetChanged()
    }

    /** The name of the 0-based month. */
    fun f(month: Int): String = months[month]

    /** The 0-based month of a name. */
    fun c(name: String): Int = months.indexOf(name)

    private fun locale() = context.resources.configuration.locales[0]

    private fun gregorianMonths() = DateFormatSymbols.getInstance(locale()).months.take(12)

    private fun hijriMonths() =
        android.icu.text.DateFormatSymbols(IslamicCalendar(), locale()).months.take(12)

    override fun getValue(position: Int): String = months[position]

    override fun getPosition(value: String): Int = months.indexOf(value)

    override fun getMinIndex(): Int = 0

    override fun getMaxIndex(): Int = months.size - 1
}

/** Years 1900 to 2100, or 1300 to 1500 after the Hijra. */
class j_2 : WheelAdapter() {
    private var first = 1900
    private var last = 2100

    fun k(isHijri: Boolean) {
        first = if (isHijri) 1300 else 1900
        last = if (isHijri) 1500 else 2100
        notifyDataSetChanged()
    }

    override fun getValue(position: Int): String = (first + position).toString()

    override fun getPosition(value: String): Int =
        value.toIntOrNull()?.takeIf { it in first..last }?.minus(first) ?: -1

    override fun getMinIndex(): Int = 0

    override fun getMaxIndex(): Int = last - first
}
