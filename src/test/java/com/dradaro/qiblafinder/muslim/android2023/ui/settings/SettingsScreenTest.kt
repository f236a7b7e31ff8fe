/*
 * Drives the settings fragment inside MainActivity through the MainScreen helper under Robolectric
 * and checks what each row does when tapped. The first test seeds one prayer-times row for today
 * and two calculation methods before the screen opens, so what the screen shows comes from known
 * data. It then taps rows in turn, draining the activity starts after each tap so only that tap's
 * effect is read. The second test allows overlays behind the screen's back and checks that a pause
 * and resume alone turn the switch on without a dialog.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.settings

import android.app.Application
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import app.databinding.SettingsBinding
import app.prefs.SettingsPrefs
import com.dradaro.qiblafinder.muslim.android2023.R
import com.dradaro.qiblafinder.muslim.android2023.data.room.prayer.PrayerTimesDb
import com.dradaro.qiblafinder.muslim.android2023.data.room.prayer.PrayerTimesDbModel
import com.dradaro.qiblafinder.muslim.android2023.model.CalculationMethodModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import testutil.MainScreen
import testutil.waitUntil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The settings screen as MainActivity opens it: each row does what it is wired to. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    /**
     * The Robolectric application; SettingsPrefs, the database and the shadows below all work on
     * this one instance.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun eachRowDoesItsJob() {
        // Today's date in the stored key form, for example 2024-03-05T00:00:00, so the inserted
        // row is dated today whenever the test runs.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date()) + "T00:00:00"
        // The seeding runs on its own thread and join() blocks until the row is written, so the
        // screen opened next can read it.
        kotlin.concurrent.thread {
            PrayerTimesDb.getDatabase(app).getPrayerTimesDao().run {
                deleteAll()
                // Each time is given as text and as minutes since midnight, and the two must
                // agree: 05:41 is 5·60+41 = 341 and 20:39 is 1239.
                insertAll(listOf(PrayerTimesDbModel(today, "istanbul", "Istanbul", "TR", "05:41", 341, "07:05", 425,
                    "13:18", 798, "16:38", 998, "19:20", 1160, "20:39", 1239, "3")))
            }
        }.join()
        // The header assertion below expects the name of the second method, the only one whose
        // last argument is true.
        SettingsPrefs(app).allCalculationMethods = listOf(
            CalculationMethodModel("MWL", "18", "1", "17", "Muslim World League", 1, false),
            CalculationMethodModel("MAKKAH", "18.5", "2", "90 min", "Umm al-Qura University, Makkah", 2, true))
        // Opens MainActivity and navigates to the settings destination; getBinding fails the test
        // through !! if the fragment's view was not inflated through data binding.
        val s = MainScreen()
        val b = DataBindingUtil.getBinding<SettingsBinding>(s.open(R.id.settingsFragment).requireView())!!
        // The application's shadow records every activity started from this app, in order.
        val started = shadowOf(app)
        // Runs pending main-thread work, then empties the queue of started activities and returns
        // the last one. The test fails on null if nothing was started since the previous call.
        // Draining the queue keeps an earlier start from being mistaken for the one a tap caused.
        fun nextStarted(): Intent {
            s.idle()
            var last: Intent? = null
            while (true) last = started.nextStartedActivity ?: break
            return last!!
        }
        // Discards whatever opening the screen started, so later calls see only the effects of
        // taps.
        nextStarted()

        // The calculation authority in use.
        assertEquals("Umm al-Qura University, Makkah", b.versionText.text.toString())

        // The prayer row is expected to share: a chooser that wraps an ACTION_SEND intent.
        b.prayerLayout.performClick()
        val share = nextStarted()
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals(Intent.ACTION_SEND, (share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.action)

        b.qiblaLayout.performClick()
        s.idle()
        // The qibla row is expected to add a rating dialog fragment once the looper has run.
        assertTrue(s.activity.supportFragmentManager.fragments.any { it is app.rating.dialog.RateDialogBase })

        b.privacyLayout.performClick()
        // The privacy row is expected to open an activity whose class name contains Libs.
        assertTrue(nextStarted().component!!.className.contains("Libs"))

        // The prayer-times notification: off removes it, on shows today's times again.
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The switch may be set only after the screen has opened, so the test waits for it;
        // clicking while it is still off would invert the two assertions below.
        waitUntil("the vibration switch on") { b.vibrationSwitch.isChecked }
        b.vibrationSwitch.performClick()
        assertFalse(SettingsPrefs(app).showStaticPrayerTimes)
        b.vibrationSwitch.performClick()
        assertTrue(SettingsPrefs(app).showStaticPrayerTimes)
        // Turning the setting back on is expected to post the notification with id 190463 again.
        assertNotNull(notifications.getNotification(190463))

        // Overlay permission: the consent dialog, then the system's overlay screen.
        b.soundSwitch.performClick()
        // Lets the click show the consent dialog before it is fetched as the latest dialog.
        s.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming the dialog is expected to open the system screen for the overlay permission.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, nextStarted().action)
        s.close()
    }

    @Test
    fun overlayGrantedInTheSystemWhileAwayIsShownWithoutAsking() {
        val s = MainScreen()
        val b = DataBindingUtil.getBinding<SettingsBinding>(s.open(R.id.settingsFragment).requireView())!!
        // Robolectric's settings shadow reports overlays as not allowed at first, so the switch
        // opens off.
        assertFalse(b.soundSwitch.isChecked)
        // Counts the dialogs shown so far, so the test can show afterwards that no consent dialog
        // was added.
        val dialogs = ShadowDialog.getShownDialogs().size
        ShadowSettings.setCanDrawOverlays(true)
        // Pausing and resuming the activity plays the return from the system settings; the switch
        // must pick up the grant from the resume alone.
        s.controller.pause().resume()
        s.idle()
        assertTrue(b.soundSwitch.isChecked)
        // An unchanged dialog count shows that the switch turned on without asking.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
        s.close()
    }
}
