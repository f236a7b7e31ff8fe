/*
 * Checks that the receiver the manifest registers for the boot broadcast arms alarms again from
 * stored settings, skipping disabled reminders.
 */
package com.dradaro.qiblafinder.muslim.android2023.receiver

import android.app.AlarmManager
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Intent
import android.os.SystemClock
import androidx.test.core.app.ApplicationProvider
import app.prefs.SettingsPrefs
import app.util.PrayerTimeUtils
import com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.times.ReminderPrayerTimesModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import testutil.todayPrayerTimes
import testutil.todayReminderDay

@RunWith(RobolectricTestRunner::class)
class BootReceiverTest {
    @Test
    fun bootRearmsTheEnabledReminders() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Robolectric's clock is moved to real time and exact alarms are allowed, so the receiver
        // can schedule against now.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val prefs = SettingsPrefs(app)
        prefs.allReminderDays = listOf(todayReminderDay())
        prefs.allReminderTimes = listOf(
            ReminderPrayerTimesModel("ASR_KEY", 13000, adhanName = "Adhan Two"),
            ReminderPrayerTimesModel("SUNRISE_KEY", 11000, adhanName = "Adhan Two", isEnabled = false)
        )
        // Today's times are built from the minute 30 ahead of now, so a reminder derived from them
        // still lies in the future.
        prefs.allPrayerTimes = listOf(todayPrayerTimes(PrayerTimeUtils.getCurrentMinuteOfDay() + 30))

        // The receiver that the manifest names for the boot broadcast gets it.
        val boot = Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName)
        // single fails unless exactly one receiver in this package answers the boot action; it is
        // created by reflection and called directly.
        val receiver = app.packageManager.queryBroadcastReceivers(boot, 0).single().activityInfo.name
        (Class.forName(receiver).getDeclaredConstructor().newInstance() as BroadcastReceiver).onReceive(app, boot)

        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
        // Only the enabled ASR reminder is armed; the disabled SUNRISE one leaves no alarm.
        assertEquals(listOf("ASR_KEY"), alarms.map { shadowOf(it.operation).savedIntent.getStringExtra("adhanKEY") })
    }
}
