package calendar

import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.databinding.TimePickerBinding
import com.dradaro.qiblafinder.muslim.android2023.R
import com.super_rabbit.wheel_picker.a_2
import com.super_rabbit.wheel_picker.b_2
import com.super_rabbit.wheel_picker.j_2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import viewmodel.TimePickerViewModel
import java.util.Calendar
import java.util.GregorianCalendar

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en")
class DateConverterTest {

    @Test
    fun aGregorianDateTurnsIntoItsHijriDateAndBack() {
        // 1 March 2025 was the first day of Ramadan 1446 by the Umm al-Qura calendar.
        val hijri = HijriCalendar()
        hijri.time = GregorianCalendar(2025, Calendar.MARCH, 1, 12, 0).time
        assertEquals(1446, hijri[Calendar.YEAR])
        assertEquals(8, hijri[Calendar.MONTH])
        assertEquals(1, hijri[Calendar.DAY_OF_MONTH])

        val back = HijriCalendar()
        back.set(1446, 9, 1)
        val gregorian = Calendar.getInstance().apply { time = back.time }
        assertEquals(2025, gregorian[Calendar.YEAR])
        assertEquals(Calendar.MARCH, gregorian[Calendar.MONTH])
        assertEquals(30, gregorian[Calendar.DAY_OF_MONTH])
    }

    @Test
    fun theWheelsFollowTheDirectionChosenOnTheScreen() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val root = activity.layoutInflater.inflate(R.layout.fragment_date_converter, LinearLayout(activity), false)
        activity.setContentView(root)
        val binding = TimePickerBinding.bind(root)
        val viewModel = ViewModelProvider(activity)[TimePickerViewModel::class.java]
        binding.lifecycleOwner = activity
        binding.viewModel = viewModel
        val days = a_2()
        val months = b_2(activity)
        val years = j_2()
        binding.hourPicker.setAdapter(days)
        binding.minutePicker.setAdapter(months)
        binding.periodPicker.setAdapter(years)
        viewModel.isHijriToGregorian.observe(activity) {
            days.l(it)
            months.l(it)
            years.k(it)
        }
        binding.periodPicker.scrollToValue("2024")
        binding.minutePicker.scrollToValue(months.f(Calendar.FEBRUARY))
        assertEquals("February", binding.minutePicker.getCurrentItem())
        assertEquals(Calendar.FEBRUARY, months.c(binding.minutePicker.getCurrentItem()))

        // The "Hijri to Gregorian" choice switches the wheels to Hijri months, days and years.
        binding.pmRadio.performClick()
        assertEquals(true, viewModel.isHijriToGregorian.value)
        assertEquals("Rabiʻ I", months.f(2))
        assertEquals(29, days.getMaxIndex())
        assertEquals("1300", years.getValue(0))
        assertEquals(-1, years.getPosition("2024"))

        binding.amRadio.performClick()
        assertEquals(false, viewModel.isHijriToGregorian.value)
        assertEquals(30, days.getMaxIndex())
        assertEquals("March", months.f(2))
    }
}
