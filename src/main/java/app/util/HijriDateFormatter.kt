package app.util

import android.icu.text.SimpleDateFormat
import android.icu.util.IslamicCalendar
import android.icu.util.ULocale
import java.util.Date
import java.util.Locale

/**
 * The Hijri (Umm al-Qura) and Gregorian date labels. Callers reach it both as
 * `HijriDateFormatter.x` and as `HijriDateFormatter.instance.x`.
 */
object HijriDateFormatter {
    val instance: HijriDateFormatter get() = this

    /** e.g. "24 Ramadan 1445" in the device language. */
    fun formatHijriDate(date: Date): String {
        // The calendar keyword gives the format the Hijri month names, not the locale's Gregorian ones.
        val locale = ULocale.forLocale(Locale.getDefault()).setKeywordValue("calendar", "islamic-umalqura")
        val calendar = IslamicCalendar(locale)
        calendar.calculationType = IslamicCalendar.CalculationType.ISLAMIC_UMALQURA
        val format = SimpleDateFormat("d MMMM y", locale)
        format.calendar = calendar
        return format.format(date)
    }

    fun getCurrentHijriDate(): String = formatHijriDate(Date())

    /** e.g. "Tuesday, 2 April 2024". */
    fun getTodayGregorianLabel(): String =
        java.text.SimpleDateFormat("EEEE, d MMMM yyyy", Locale.getDefault()).format(Date())
}
