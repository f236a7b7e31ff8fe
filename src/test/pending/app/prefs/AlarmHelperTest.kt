package app.prefs

import android.app.AlarmManager
import android.app.Application
import android.content.Intent
import android.os.SystemClock
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.util.PrayerTimeUtils
import com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.times.ReminderPrayerTimesDatabase
import com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.times.ReminderPrayerTimesModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import testutil.todayPrayerTimes
import testutil.todayReminderDay

@RunWith(RobolectricTestRunner::class)
class AlarmHelperTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
    private val minute = PrayerTimeUtils.getCurrentMinuteOfDay() + 60

    @Before
    fun setUp() {
        // The framework's clock (DateUtils.isToday) starts in 1970 under Robolectric.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
    }

    private fun reminder(key: String, delay: Int = 0, enabled: Boolean = true) =
        ReminderPrayerTimesModel(key, 10000, adhanName = "Adhan Two", adhanPath = "/files/two.mp3", delay = delay, isEnabled = enabled)

    private fun extras(alarm: ShadowAlarmManager.ScheduledAlarm): Intent = shadowOf(alarm.operation).savedIntent

    @Test
    fun todaysEnabledPrayerGetsAnExactAlarmAtItsTimeShiftedByTheDelay() {
        AlarmHelper.scheduleReminders(app, listOf(todayReminderDay()), listOf(reminder("FAJR_KEY", delay = -10)), listOf(todayPrayerTimes(minute)))

        val alarm = alarms.single()
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        assertTrue(alarm.allowWhileIdle)
        assertEquals(PrayerTimeUtils.getMillisAtMinuteOfToday(minute - 10), alarm.triggerAtTime)
        assertEquals("FAJR_KEY", extras(alarm).getStringExtra("adhanKEY"))
        assertEquals("/files/two.mp3", extras(alarm).getStringExtra("adhanPath"))
    }

    @Test
    fun disabledPrayerPassedTimeAndMissingPermissionSetNone() {
        val days = listOf(todayReminderDay())
        AlarmHelper.scheduleReminders(app, days, listOf(reminder("FAJR_KEY", enabled = false)), listOf(todayPrayerTimes(minute)))
        AlarmHelper.scheduleReminders(app, days, listOf(reminder("FAJR_KEY")), listOf(todayPrayerTimes(minute - 120)))
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        AlarmHelper.scheduleReminders(app, days, listOf(reminder("FAJR_KEY")), listOf(todayPrayerTimes(minute)))
        assertTrue(alarms.isEmpty())
    }

    @Test
    fun refreshArmsTheStoredRemindersAndCancelsTheDisabledOnes() {
        val dao = ReminderPrayerTimesDatabase.getDatabase(app).reminderDao
        // The prefilled reminders: every prayer on, sunrise off.
        runBlocking { dao.observeAll().first { it.size == 6 } }
        SettingsPrefs(app).allReminderDays = listOf(todayReminderDay())
        SettingsPrefs(app).allPrayerTimes = listOf(todayPrayerTimes(minute))
        AlarmHelper.setUpAlarm(app, adhanKey = "SUNRISE_KEY", adhanPath = null, alarmRequestCode = 11000, adhanTimeInMins = minute)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        AlarmHelper.refreshAlarms(activity)
        val end = System.currentTimeMillis() + 10_000
        while (alarms.size != 5 && System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        val keys = alarms.map { extras(it).getStringExtra("adhanKEY")!! }.sorted()
        assertEquals(listOf("ASR_KEY", "DHUHR_KEY", "FAJR_KEY", "ISHAA_KEY", "MAGHRIB_KEY"), keys)
        assertEquals(6, SettingsPrefs(app).allReminderTimes?.size)
    }
}
