/*
 * Checks how AlarmHelper.scheduleReminders turns reminder days, per-prayer settings and daily
 * prayer-time rows into exact alarms, read back from Robolectric's AlarmManager shadow. A minute
 * one hour ahead of now gives a time still to come. A row for a weekday ahead must yield one alarm
 * at that row's time and day, with its own request code. A time already passed, or a denied
 * exact-alarm permission, must schedule nothing.
 */
package app.prefs

import android.app.AlarmManager
import android.app.Application
import android.os.SystemClock
import androidx.test.core.app.ApplicationProvider
import app.util.PrayerTimeUtils
import com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.days.ReminderDayModel
import com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.times.ReminderPrayerTimesModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import testutil.todayPrayerTimes
import testutil.todayReminderDay
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class AlarmHelperTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
    /**
     * Minute of the day one hour from now. The tests shift it back by 30 or 120 minutes to place
     * times later or earlier.
     */
    private val minute = PrayerTimeUtils.getCurrentMinuteOfDay() + 60
    /**
     * The first test expects the alarm built from tomorrow's row to carry this number plus one
     * (10001) as its request code.
     */
    private val fajr = ReminderPrayerTimesModel("FAJR_KEY", 10000, adhanName = "Adhan Two", adhanPath = "/files/two.mp3")

    @Before
    fun setUp() {
        // The framework's clock (DateUtils.isToday) starts in 1970 under Robolectric.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        // Exact alarms are allowed by default. The second test revokes the permission partway
        // through.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
    }

    @Test
    fun aWeekdayAheadTakesItsOwnRowAndDayWithItsOwnRequestCode() {
        // Calendar counts Sunday as 1, while the ReminderDayModel here is given 8 for Sunday, so
        // Sunday is remapped before the model is built.
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }.get(Calendar.DAY_OF_WEEK)
        val day = ReminderDayModel(if (tomorrow == Calendar.SUNDAY) 8 else tomorrow, "Tomorrow", true)
        // Today's row is at minute and tomorrow's at minute − 30, and only tomorrow's weekday is
        // enabled. The one alarm must therefore come from the second row. For example, minute =
        // 600 gives today's millis at 570 plus 24 hours.
        val rows = listOf(todayPrayerTimes(minute), todayPrayerTimes(minute - 30, daysAhead = 1))

        AlarmHelper.scheduleReminders(app, listOf(day), listOf(fajr), rows)

        val alarm = alarms.single()
        assertEquals(PrayerTimeUtils.getMillisAtMinuteOfToday(minute - 30) + 24 * 3600_000L, alarm.triggerAtTime)
        assertEquals(10001, shadowOf(alarm.operation).requestCode)
    }

    @Test
    fun aPassedTimeOrMissingExactAlarmPermissionSetsNone() {
        val days = listOf(todayReminderDay())
        // Two hours in the past relative to minute, so no alarm is expected even with the
        // permission granted.
        AlarmHelper.scheduleReminders(app, days, listOf(fajr), listOf(todayPrayerTimes(minute - 120)))
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        AlarmHelper.scheduleReminders(app, days, listOf(fajr), listOf(todayPrayerTimes(minute)))
        // Neither the passed time nor the call made without the permission may have left an alarm.
        assertTrue(alarms.isEmpty())
    }
}
