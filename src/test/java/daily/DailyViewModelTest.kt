/*
 * Tests DailyViewModel.buildRows, which turns today's prayer-times row and tomorrow's into six
 * display rows. The default time zone is moved so the current moment falls near local noon, and
 * each day is built from minute offsets around the current minute, so the expected selection does
 * not depend on when the test runs. The original zone is put back after each test.
 */
package daily

import app.util.PrayerTimeUtils
import com.dradaro.qiblafinder.muslim.android2023.data.room.prayer.PrayerTimesDbModel
import java.util.Calendar
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resources.AppStrings

@RunWith(RobolectricTestRunner::class)
class DailyViewModelTest {
    private val zone = TimeZone.getDefault()

    /** A zone where the present moment is around noon, so the day's rows lie on both sides of it. */
    @Before
    fun noonZone() {
        val utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        // If the UTC hour is 9 the zone becomes GMT+03:00, making local time 12; at hour 0 it is
        // GMT+12:00. %+03d keeps the sign and two digits, as in +03 or -09.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT%+03d:00".format(12 - utcHour)))
    }

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    /**
     * Wraps minutes into one day before printing: -30 becomes 1410 and prints 23:30, and 1450
     * prints 00:10.
     */
    private fun hhmm(min: Int) = "%02d:%02d".format((min + 1440) % 1440 / 60, (min + 1440) % 60)

    /** A day whose six times start at the given minutes of the day. */
    private fun day(vararg m: Int) = PrayerTimesDbModel("2024-03-05T00:00:00", "c", "City", "TR",
        hhmm(m[0]), m[0], hhmm(m[1]), m[1], hhmm(m[2]), m[2], hhmm(m[3]), m[3], hhmm(m[4]), m[4], hhmm(m[5]), m[5], "1")

    @Test
    fun theRowWhoseSpanHoldsNowIsSelectedAndEachRowEndsWhereTheNextStarts() {
        val base = PrayerTimeUtils.getCurrentMinuteOfDay()
        // Now falls between the third and fourth times, so only dhuhr is expected to be selected;
        // tomorrow's row only needs a fajr.
        val rows = DailyViewModel.buildRows(day(base - 30, base - 20, base - 10, base + 10, base + 20, base + 30),
            day(base - 31, 0, 0, 0, 0, 0))!!

        assertEquals(listOf(AppStrings.fajr, AppStrings.sunrise, AppStrings.dhuhr, AppStrings.asr, AppStrings.maghrib, AppStrings.isha),
            rows.map { it.prayerName })
        assertEquals(listOf(false, false, true, false, false, false), rows.map { it.isSelected })
        // Dhuhr ends where asr starts, at base + 10.
        assertEquals(hhmm(base + 10), rows[2].endTime)
        // Isha runs until tomorrow's fajr.
        assertEquals(hhmm(base - 31), rows[5].endTime)
    }

    @Test
    fun beforeFajrNoRowIsSelectedAndWithoutTomorrowIshaEndsAtTodaysFajr() {
        val now = PrayerTimeUtils.getCurrentMinuteOfDay()
        // Every time lies after now, so no span holds the present moment.
        val rows = DailyViewModel.buildRows(day(now + 10, now + 20, now + 30, now + 40, now + 50, now + 60), null)!!
        assertTrue(rows.none { it.isSelected })
        assertEquals(hhmm(now + 10), rows[5].endTime)
        // A missing row for today gives null rather than an empty list.
        assertNull(DailyViewModel.buildRows(null, null))
    }
}
