package com.dradaro.qiblafinder.muslim.android2023.ui.converter

import androidx.databinding.DataBindingUtil
import app.databinding.TimePickerBinding
import com.dradaro.qiblafinder.muslim.android2023.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.MainScreen

/** The date converter as MainActivity opens it: a date picked on the wheels, converted both ways. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en")
class DateConverterScreenTest {

    @Test
    fun aGregorianDateTurnsIntoItsHijriDateAndBack() {
        val s = MainScreen()
        val b = DataBindingUtil.getBinding<TimePickerBinding>(s.open(R.id.dateConverterFragment).requireView())!!

        // 1 March 2025 was the first day of Ramadan 1446 by the Umm al-Qura calendar.
        b.periodPicker.scrollToValue("2025")
        b.minutePicker.scrollToValue("March")
        b.hourPicker.scrollToValue("1")
        b.titleText.performClick()
        assertEquals("1 Ramadan 1446", b.descriptionText.text.toString())

        // "Hijri to Gregorian" turns the wheels to Hijri days, months and years.
        b.pmRadio.performClick()
        s.idle()
        b.periodPicker.scrollToValue("1446")
        b.minutePicker.scrollToValue("Shawwal")
        b.hourPicker.scrollToValue("1")
        b.titleText.performClick()
        assertEquals("30 3 2025", b.descriptionText.text.toString())
        s.close()
    }
}
