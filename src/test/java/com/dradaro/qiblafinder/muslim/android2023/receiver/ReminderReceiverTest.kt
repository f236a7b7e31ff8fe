/*
 * Drives ReminderReceiver directly through onReceive with intents built by action(), under
 * Robolectric. Each test checks what an action leaves behind: the posted notification, the
 * MediaPlayer the receiver creates, any started activity and the AlarmManager's scheduled alarms.
 * setUp aligns Robolectric's clock with the wall clock, allows exact alarms and records every
 * created player in players. press() inflates the notification's content view, clicks a button and
 * hands the resulting broadcast to a new receiver. After every test a STOP action is sent, so a
 * started sound or notification does not reach the next test.
 */
package com.dradaro.qiblafinder.muslim.android2023.receiver

import android.app.AlarmManager
import android.app.Application
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.os.SystemClock
import androidx.test.core.app.ApplicationProvider
import app.prefs.SettingsPrefs
import app.util.PrayerTimeUtils
import com.dradaro.qiblafinder.muslim.android2023.PrayerApp
import com.dradaro.qiblafinder.muslim.android2023.activities.AdhanTimeActivity
import com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.times.ReminderPrayerTimesModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.util.DataSource
import res.ViewIds
import testutil.todayPrayerTimes
import testutil.todayReminderDay

@RunWith(RobolectricTestRunner::class)
class ReminderReceiverTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter, so each read asks the shadow NotificationManager again and sees notifications
     * posted or cancelled since the last read; alarms below works the same way.
     */
    private val notifications get() = shadowOf(PrayerApp.obtainNotificationManager(app)).allNotifications
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
    /**
     * Filled by the create listener set in setUp; tests take last() as the player made for the
     * action under test.
     */
    private val players = mutableListOf<MediaPlayer>()
    private val path = "/files/adhan/Adhan_Two.mp3"

    @Before
    fun setUp() {
        // Robolectric's SystemClock does not start at the wall time, so it is set to it here. This
        // keeps the receiver's clock reads and the minute-of-day values computed in the assertions
        // on the same day.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // Every data source reports a 60,000 ms duration and no preparation delay, so the player
        // accepts the adhan path and can start.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
    }

    @After
    fun stopPlayer() = ReminderReceiver().onReceive(app, action("STOP"))

    /**
     * For "START" the action ends in ACTION_START_REMINDER_SERVICE. The extras (DHUHR_KEY, request
     * code 12000 and path) are the values the assertions look for later.
     */
    private fun action(name: String) = Intent(app, ReminderReceiver::class.java)
        .setAction("com.dradaro.qiblafinder.muslim.android2023.ACTION_${name}_REMINDER_SERVICE")
        .putExtra("adhanKEY", "DHUHR_KEY").putExtra("alarmRequestCode", 12000).putExtra("adhanPath", path)

    /** Presses a button of the shown notification; Android hands its broadcast to the receiver. */
    private fun press(button: Int) {
        notifications.single().contentView.apply(app, FrameLayout(app)).findViewById<View>(button).performClick()
        // The click's broadcast is taken as the last one recorded on the application shadow and
        // delivered by calling onReceive on a new receiver.
        ReminderReceiver().onReceive(app, shadowOf(app).broadcastIntents.last())
    }

    @Test
    fun alarmPlaysTheAdhanAndShowsTheNotificationThenRearms() {
        // Sound level 50 shows up below as left volume 0.5f. The single reminder time's ISHAA_KEY
        // is expected on the rearmed alarm, although the fired intent carried DHUHR_KEY.
        val prefs = SettingsPrefs(app)
        prefs.reminderSoundLevel = 50
        prefs.allReminderDays = listOf(todayReminderDay())
        prefs.allReminderTimes = listOf(ReminderPrayerTimesModel("ISHAA_KEY", 15000, adhanName = "Adhan Two"))
        prefs.allPrayerTimes = listOf(todayPrayerTimes(PrayerTimeUtils.getCurrentMinuteOfDay() + 60))

        ReminderReceiver().onReceive(app, action("START"))

        val notification = notifications.single()
        assertEquals("reminder_service_static_channel_id", notification.channelId)
        assertTrue(notification.bigContentView != null && notification.contentView != null)
        val player = players.last()
        assertTrue(player.isPlaying)
        assertEquals(DataSource.toDataSource(app, Uri.parse(path)), shadowOf(player).dataSource)
        assertEquals(0.5f, shadowOf(player).leftVolume, 0f)
        assertEquals("ISHAA_KEY", shadowOf(alarms.single().operation).savedIntent.getStringExtra("adhanKEY"))
    }

    @Test
    fun withOverlayPermissionTheAdhanPageOpensInstead() {
        // With overlays allowed, START opens AdhanTimeActivity with the intent's key and path, and
        // posts no notification and creates no player.
        ShadowSettings.setCanDrawOverlays(true)

        ReminderReceiver().onReceive(app, action("START"))

        val page = shadowOf(app).nextStartedActivity
        assertEquals(AdhanTimeActivity::class.java.name, page.component?.className)
        assertEquals("DHUHR_KEY", page.getStringExtra("adhanKEY"))
        assertEquals(path, page.getStringExtra("adhanPath"))
        assertTrue(notifications.isEmpty())
        assertTrue(players.isEmpty())
    }

    @Test
    fun snoozeStopsAndRearmsAfterTheSnoozeMinutes() {
        SettingsPrefs(app).snoozeMinute = 5
        ReminderReceiver().onReceive(app, action("START"))
        val player = players.last()

        press(ViewIds.btnSnooze)

        assertFalse(player.isPlaying)
        assertTrue(notifications.isEmpty())
        val alarm = alarms.single()
        // The trigger is today's time at the current minute of day plus snoozeMinute: at minute
        // 787 (13:07) it is minute 792 (13:12).
        assertEquals(PrayerTimeUtils.getMillisAtMinuteOfToday(PrayerTimeUtils.getCurrentMinuteOfDay() + 5), alarm.triggerAtTime)
        val rearmed = shadowOf(alarm.operation)
        // The rearmed PendingIntent keeps the incoming request code and adhan path.
        assertEquals(12000, rearmed.requestCode)
        assertEquals(path, rearmed.savedIntent.getStringExtra("adhanPath"))
    }

    @Test
    fun stopEndsTheSoundAndTheNotification() {
        ReminderReceiver().onReceive(app, action("START"))
        val player = players.last()

        press(ViewIds.btnStop)

        assertFalse(player.isPlaying)
        assertTrue(notifications.isEmpty())
    }
}
