/*
 * Opens AdhanTimeActivity under Robolectric with the intent extras an alarm would carry for the
 * Maghrib adhan. It then follows the adhan playback started through PrayerApp. Every MediaPlayer
 * the code creates is captured in players, so a test can check whether the first or the latest one
 * is playing. The tests cover the snooze and stop buttons, leaving by the back key, and a later
 * adhan after the first has run to its end. After each test, stopAdhan ends whatever still plays
 * so it does not carry into the next.
 */
package com.dradaro.qiblafinder.muslim.android2023.activities

import android.app.AlarmManager
import android.app.Application
import android.content.Intent
import android.media.MediaPlayer
import android.os.Looper
import android.os.SystemClock
import androidx.test.core.app.ApplicationProvider
import app.prefs.SettingsPrefs
import app.util.PrayerTimeUtils
import com.dradaro.qiblafinder.muslim.android2023.PrayerApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import res.ViewIds
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdhanTimeActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val players = mutableListOf<MediaPlayer>()

    @Before
    fun setUp() {
        // Moves Robolectric's clock to real time, so the alarm time compared below is measured
        // against now.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        // Lets the exact-alarm check report true, so the snooze can be scheduled.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // Every data source reports 60 000 ms of audio with no preparation delay; the 61 s idle in
        // the last test relies on this length.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
    }

    @After
    fun releasePlayer() = PrayerApp.stopAdhan()

    /**
     * setup() runs the activity through create, start and resume, so the adhan starts before the
     * test looks.
     */
    private fun page() = Robolectric.buildActivity(
        AdhanTimeActivity::class.java,
        Intent(app, AdhanTimeActivity::class.java)
            .putExtra("adhanKEY", "MAGHRIB_KEY").putExtra("alarmRequestCode", 14000).putExtra("adhanPath", "/files/adhan/a.mp3")
    ).setup()

    private fun open() = page().get()

    @Test
    fun pageShowsThePrayerPlaysAndSnoozes() {
        SettingsPrefs(app).snoozeMinute = 7
        val page = open()
        assertEquals("Maghrib", page.findViewById<android.widget.TextView>(ViewIds.subtitleText)!!.text.toString())
        // single fails unless opening the page created exactly one player.
        val player = players.single()
        assertTrue(player.isPlaying)

        // labelText is the snooze action in this layout.
        page.findViewById<android.view.View>(ViewIds.labelText)!!.performClick()

        assertFalse(player.isPlaying)
        assertTrue(page.isFinishing)
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.single()
        // The snooze fires at today's current minute plus snoozeMinute: a page opened at minute
        // 800 (13:20) expects its alarm at minute 807, 13:27.
        assertEquals(PrayerTimeUtils.getMillisAtMinuteOfToday(PrayerTimeUtils.getCurrentMinuteOfDay() + 7), alarm.triggerAtTime)
        // The snooze alarm reuses the request code passed in the intent.
        assertEquals(14000, shadowOf(alarm.operation).requestCode)
    }

    @Test
    fun stopEndsTheAdhanAndTheNextAdhanPlaysAgain() {
        val page = open()
        // valueText is the stop action.
        page.findViewById<android.view.View>(ViewIds.valueText)!!.performClick()
        assertFalse(players.single().isPlaying)
        assertTrue(page.isFinishing)

        // Opening a second page creates a new player, which must play even though the first adhan
        // was stopped.
        open()
        assertTrue(players.last().isPlaying)
    }

    @Test
    fun theBackKeyEndsTheAdhan() {
        val page = page()
        page.get().onBackPressedDispatcher.onBackPressed()
        // The activity is taken through the rest of its lifecycle, as leaving by back would do.
        page.pause().stop().destroy()
        assertFalse(players.single().isPlaying)
    }

    @Test
    fun aLaterAdhanPlaysItsOwnSoundAndVolumeAfterThePageFinishedPlaying() {
        open()
        // Idling past the 60 s length lets the first playback complete on its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertFalse(players.single().isPlaying)

        SettingsPrefs(app).reminderSoundLevel = 40
        PrayerApp.playAdhan(app, "/files/adhan/b.mp3")
        val next = shadowOf(players.last())
        assertEquals(DataSource.toDataSource("/files/adhan/b.mp3"), next.dataSource)
        // A sound level of 40 becomes a player volume of 0.4.
        assertEquals(0.4f, next.leftVolume, 0.001f)
        assertTrue(players.last().isPlaying)
    }
}
