/*
 * Converts a date picked on three wheels between the Gregorian and Hijri calendars and shows the
 * result as text. The hour, minute and period wheels hold the day, month and year. The view
 * model's isHijriToGregorian flag is pushed into the three adapters whenever it changes, and it
 * picks the conversion direction when the title is tapped. In Gregorian mode, changing the month
 * or year rebuilds the day wheel.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.converter

import resources.LayoutIds
import viewmodel.TimePickerViewModel
import app.databinding.TimePickerBinding
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.dradaro.qiblafinder.muslim.android2023.activities.MainActivity
import com.super_rabbit.wheel_picker.WheelPicker
import com.super_rabbit.wheel_picker.a_2
import com.super_rabbit.wheel_picker.b_2
import com.super_rabbit.wheel_picker.j_2
import calendar.HijriCalendar
import java.util.Calendar
import java.util.GregorianCalendar

/**
 * The layout comes from the constructor, so onViewCreated only has to bind it.
 */
class DateConverterFragment : Fragment(LayoutIds.time_picker) {

    /**
     * Set in onViewCreated, so it must not be read before the view exists.
     */
    private lateinit var binding: TimePickerBinding
    /**
     * Scoped to this fragment, so the direction flag lives as long as the fragment does.
     */
    private val viewModel by viewModels<TimePickerViewModel>()
    private lateinit var daysAdapter: a_2
    private lateinit var monthAdapter: b_2
    private lateinit var yearAdapter: j_2

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = TimePickerBinding.bind(view)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        daysAdapter = a_2()
        binding.hourPicker.setAdapter(daysAdapter)
        daysAdapter.l(false)

        monthAdapter = b_2(requireContext())
        binding.minutePicker.setAdapter(monthAdapter)
        monthAdapter.l(false)

        yearAdapter = j_2()
        binding.periodPicker.setAdapter(yearAdapter)

        val calendar = Calendar.getInstance()
        // The initial selection is today's date, with the day and year passed as plain numeric
        // strings.
        binding.hourPicker.scrollToValue(calendar[Calendar.DAY_OF_MONTH].toString())
        binding.minutePicker.scrollToValue(monthAdapter.f(calendar[Calendar.MONTH]))
        binding.periodPicker.scrollToValue(calendar[Calendar.YEAR].toString())

        binding.minutePicker.setOnValueChangedListener(object : WheelPicker.OnValueChangeListener {
            override fun onValueChange(picker: WheelPicker, oldVal: String, newVal: String) {
                // Only the Gregorian calendar needs the day count rebuilt per month
                if (viewModel.isHijriToGregorian.value == false) refreshDays()
            }
        })

        binding.periodPicker.setOnValueChangedListener(object : WheelPicker.OnValueChangeListener {
            override fun onValueChange(picker: WheelPicker, oldVal: String, newVal: String) {
                // A year change can alter February's length in the Gregorian calendar
                if (viewModel.isHijriToGregorian.value == false) refreshDays()
            }
        })

        // This runs once on subscribing if the flag already has a value, and again on every
        // change.
        viewModel.isHijriToGregorian.observe(viewLifecycleOwner) { isHijriToGregorian ->
            daysAdapter.l(isHijriToGregorian)
            monthAdapter.l(isHijriToGregorian)
            yearAdapter.k(isHijriToGregorian)
        }
        // Tapping the title converts the current selection. The month wheel's value goes through c
        // and then +1, because both converters expect a 1-based month.
        binding.titleText.setOnClickListener {
            if (viewModel.isHijriToGregorian.value == true) {
                binding.descriptionText.text = hijriToGregorianText(
                    binding.periodPicker.getCurrentItem().toInt(),
                    monthAdapter.c(binding.minutePicker.getCurrentItem()) + 1,
                    binding.hourPicker.getCurrentItem().toInt()
                )
            } else {
                binding.descriptionText.text = gregorianToHijriText(
                    binding.periodPicker.getCurrentItem().toInt(),
                    monthAdapter.c(binding.minutePicker.getCurrentItem()) + 1,
                    binding.hourPicker.getCurrentItem().toInt()
                )
            }
        }
    }

    // Rebuilds the day list to match the length of the selected Gregorian month
    private fun refreshDays() {
        // The selection is read before the list is rebuilt, so it can be restored afterwards.
        val selectedDay = binding.hourPicker.getCurrentItem()
        val year = binding.periodPicker.getCurrentItem().toInt()
        val month = monthAdapter.c(binding.minutePicker.getCurrentItem())
        // Here c's result is used directly as a zero-based month. For example, February 2024 gives
        // 29 days and February 2023 gives 28.
        val maxDay = GregorianCalendar(year, month, 1).getActualMaximum(GregorianCalendar.DAY_OF_MONTH)

        // The list is cleared and refilled in place, then the adapter is notified. After that the
        // wheel's maximum index is reset before the saved day is restored.
        daysAdapter.i().clear()
        daysAdapter.i().addAll((1..maxDay).toList())
        daysAdapter.notifyDataSetChanged()
        binding.hourPicker.setMaxValue(daysAdapter.getMaxIndex())
        binding.hourPicker.setValue(selectedDay)
    }

    // month is 1-based
    fun gregorianToHijriText(year: Int, month: Int, day: Int): String {
        // Hour and minute are set to zero. The fields set here are taken from the arguments, and
        // seconds and milliseconds keep the current time's values.
        val cal = Calendar.getInstance()
        cal.set(year, month - 1, day, 0, 0)

        val hijriCal = HijriCalendar()
        // Setting the time makes the Hijri calendar compute its own fields for the same instant.
        hijriCal.time = cal.time

        val hYear = hijriCal[Calendar.YEAR]
        // Calendar months are zero-based, so one is added to get the 1-based number that monthName
        // expects.
        val hMonth = hijriCal[Calendar.MONTH] + 1
        val hDay = hijriCal[Calendar.DAY_OF_MONTH]

        return "$hDay ${monthName(hMonth)} $hYear"
    }

    // month is 1-based
    fun hijriToGregorianText(year: Int, month: Int, day: Int): String {
        val hijriCal = HijriCalendar()
        // The 1-based month is shifted back to the zero-based form that set() takes.
        hijriCal.set(year, month - 1, day)
        val sdf = Calendar.getInstance()
        sdf.time = hijriCal.time

        val year1 = sdf.get(Calendar.YEAR)
        val month1 = sdf.get(Calendar.MONTH) + 1
        val day1 = sdf.get(Calendar.DAY_OF_MONTH)

        // The month is printed as a number. For day 5, month 3, year 2024 the result is "5 3
        // 2024".
        return "$day1 $month1 $year1"
    }

    private fun monthName(month: Int): String {
        // Any value outside 1 to 12 yields an empty name.
        return when (month) {
            1 -> "Muharram"
            2 -> "Safar"
            3 -> "Rabi al-Awwal"
            4 -> "Rabi al-Thani"
            5 -> "Jumada al-Awwal"
            6 -> "Jumada al-Thani"
            7 -> "Rajab"
            8 -> "Shaban"
            9 -> "Ramadan"
            10 -> "Shawwal"
            11 -> "Dhu al-Qadah"
            12 -> "Dhu al-Hijjah"
            else -> ""
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.setupActionBar()
    }

}
