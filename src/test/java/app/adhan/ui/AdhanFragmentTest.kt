/*
 * Walks the adhan choice end to end. The test seeds the prefs with two adhans (only the second has
 * a local path), today's reminder day and prayer times an hour ahead. It opens the reminder
 * screen, taps Fajr's row and picks the first adhan. It then waits for a Fajr alarm that carries
 * the downloaded file, compares that file with the stub the server sent, and checks the saved
 * reminder row. Finally it fires the receiver with that alarm and checks that a media player plays
 * the file.
 */
package app.adhan.ui

import android.app.AlarmManager
import android.app.Application
import android.media.MediaPlayer
import android.net.Uri
import android.os.SystemClock
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import app.databinding.AbstractReminderBinding
import app.databinding.ListLayoutBinding
import app.prefs.SettingsPrefs
import app.util.PrayerTimeUtils
import com.dradaro.qiblafinder.muslim.android2023.PrayerApp
import com.dradaro.qiblafinder.muslim.android2023.R
import com.dradaro.qiblafinder.muslim.android2023.model.AdhanModel
import com.dradaro.qiblafinder.muslim.android2023.receiver.ReminderReceiver
import com.dradaro.qiblafinder.muslim.android2023.ui.reminder.ReminderFragment
import com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.times.ReminderPrayerTimesDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import prayerserver.PrayerTimesServer
import testutil.MainScreen
import testutil.waitUntil
import testutil.awaitReminderDefaults
import testutil.resetReminderDatabases
import testutil.todayPrayerTimes
import testutil.todayReminderDay
import java.io.File
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class AdhanFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Nullable so that tearDown closes a screen only if the test opened one.
     */
    private var screen: MainScreen? = null

    @After
    fun tearDown() {
        screen?.close()
        // Stops any adhan the receiver started, so playback doesn't outlive the test.
        PrayerApp.stopAdhan()
        PrayerTimesServer.stop()
        System.clearProperty("prayer.api.url")
    }

    @Test
    fun choosingAnotherAdhanDownloadsItAndTheNextAlarmPlaysIt() {
        // The server's port goes only into the download URLs below. The api URL gets a port that
        // ServerSocket(0) frees on close, so nothing answers there.
        val port = PrayerTimesServer.start(0)
        // The adhan list can't be fetched at start, so no file is downloaded before it is chosen.
        System.setProperty("prayer.api.url", "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/")
        // Aligns Robolectric's clock with wall time, so the alarm times and the minute of day used
        // below agree.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        // Lets the code under test schedule exact alarms in the shadow AlarmManager.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val prefs = SettingsPrefs(app)
        // Adhan One has no local path and Adhan Two has one, so choosing the first is what
        // triggers a download.
        prefs.allAdhanModels = listOf(
            AdhanModel(1, "Adhan One", "http://127.0.0.1:$port/v1/adhan/files/adhan_one.wav", null),
            AdhanModel(2, "Adhan Two", "http://127.0.0.1:$port/v1/adhan/files/adhan_two.wav", "/files/adhan/Adhan_Two.mp3")
        )
        prefs.allReminderDays = listOf(todayReminderDay())
        // Prayer times built from the current minute plus 60, so today's Fajr alarm is still ahead
        // of now.
        prefs.allPrayerTimes = listOf(todayPrayerTimes(PrayerTimeUtils.getCurrentMinuteOfDay() + 60))
        resetReminderDatabases(app)
        // Waits until the reset databases hold their default reminder rows, which the screen
        // lists.
        awaitReminderDefaults(app)

        // Fajr's row on the reminder screen opens the adhan list.
        val screen = MainScreen().also { screen = it }
        val reminders = screen.open(R.id.reminderFragment) as ReminderFragment
        // The screen shows six prayer rows once the adapter is loaded.
        waitUntil("the prayer rows") { reminders.adapter!!.itemCount == 6 }
        val times = DataBindingUtil.getBinding<AbstractReminderBinding>(reminders.requireView())!!.timesRecycler
        // The row is found by its key rather than a fixed position, so a change in row order
        // doesn't break the tap.
        val fajrRow = reminders.adapter!!.currentList.indexOfFirst { it.key == "FAJR_KEY" }
        times.findViewHolderForAdapterPosition(fajrRow)!!.itemView.performClick()
        // Runs pending main-thread work, so the navigation to AdhanFragment has finished before
        // current is read.
        screen.idle()
        val picker = screen.current as AdhanFragment
        val list = DataBindingUtil.getBinding<ListLayoutBinding>(picker.requireView())!!.recyclerView
        // Position 0 is Adhan One, the adhan without a local file.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // The expected local copy is named after the adhan ("Adhan_One.mp3"), not after the served
        // "adhan_one.wav".
        val downloaded = File(app.filesDir, "adhan/Adhan_One.mp3")
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // Maps every scheduled alarm to the Intent inside its PendingIntent. It returns the one
        // whose "adhanKEY" is FAJR_KEY and whose "adhanPath" is the downloaded file, or null until
        // the download is done and the alarm has been rescheduled.
        fun fajrAlarm() = alarms.scheduledAlarms.map { shadowOf(it.operation).savedIntent }
            .firstOrNull { it.getStringExtra("adhanKEY") == "FAJR_KEY" && it.getStringExtra("adhanPath") == downloaded.path }
        waitUntil("Fajr's alarm with the new adhan") { fajrAlarm() != null }
        // Climbs from the working directory through its parents until
        // stubs/data/adhan/adhan_one.wav exists. If no ancestor has it, first throws.
        val served = generateSequence(File("").absoluteFile) { it.parentFile }
            .map { File(it, "stubs/data/adhan/adhan_one.wav") }.first { it.exists() }
        // The same bytes on both sides show that the file was written completely, not just
        // created.
        assertArrayEquals(served.readBytes(), downloaded.readBytes())
        val dao = ReminderPrayerTimesDatabase.getDatabase(app).reminderDao
        // The first emission of observeAll is enough, because the alarm wait above has already
        // passed.
        val saved = runBlocking { dao.observeAll().first() }.first { it.key == "FAJR_KEY" }
        assertEquals(1, saved.selectedId)
        assertEquals("Adhan One", saved.adhanName)

        val players = mutableListOf<MediaPlayer>()
        // Gives every data source a 60 000 ms duration, which the shadow player needs before it
        // can prepare and start.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
        // Calls the receiver directly with the alarm's own Intent instead of waiting for the alarm
        // time.
        ReminderReceiver().onReceive(app, fajrAlarm())
        // single() also checks that exactly one player was created.
        assertEquals(DataSource.toDataSource(app, Uri.parse(downloaded.path)), shadowOf(players.single()).dataSource)
        assertTrue(players.single().isPlaying)
    }
}
