/*
 * Checks the ongoing prayer-times notification that PrayerNotifier builds from one
 * PrayerTimesDbModel row. Its RemoteViews are inflated into a FrameLayout so the city, times and
 * labels can be read as text. Showing it must also start PrayerTimesNotifService. After
 * updateNotification with false, the notification is gone, and a later showNotification posts
 * nothing, so the off setting holds.
 */
package app.prefs

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.dradaro.qiblafinder.muslim.android2023.R
import com.dradaro.qiblafinder.muslim.android2023.data.room.prayer.PrayerTimesDbModel
import com.dradaro.qiblafinder.muslim.android2023.service.PrayerTimesNotifService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrayerNotifierTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * Each time comes both as text and as minutes since midnight, 05:41 being 5 × 60 + 41 = 341.
     */
    private val today = PrayerTimesDbModel("2024-03-05T00:00:00", "istanbul", "Istanbul", "TR",
        "05:41", 341, "07:05", 425, "13:18", 798, "16:38", 998, "19:20", 1160, "20:39", 1239, "3")

    @Test
    fun showsTheDaysTimesAndStartsTheServiceThatKeepsThemCurrent() {
        PrayerNotifier.showNotification(app, today)

        val notification = shadowOf(manager).getNotification(190463)
        // Applying the RemoteViews to a fresh parent gives real views whose text can be read.
        val views = notification.contentView.apply(app, FrameLayout(app))
        fun text(id: Int) = views.findViewById<TextView>(id)!!.text.toString()
        assertTrue(text(R.id.cityView).startsWith("Istanbul, "))
        assertEquals("05:41", text(R.id.fajrTimeView))
        assertEquals("20:39", text(R.id.ishaTimeView))
        assertEquals(app.getString(R.string.maghrib), text(R.id.maghribLabelView))
        // Only the prefix is checked, since which prayer is next depends on the clock when the
        // test runs.
        assertTrue(text(R.id.nextPrayerView).startsWith("Next prayer: "))
        assertTrue(notification.flags and android.app.Notification.FLAG_ONGOING_EVENT != 0)
        assertEquals(PrayerTimesNotifService::class.java.name,
            shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun turnedOffInSettingsItShowsNothingAndTheOffSwitchRemovesIt() {
        PrayerNotifier.showNotification(app, today)
        // Passing false must cancel the notification already shown.
        PrayerNotifier.updateNotification(app, false, today)
        assertNull(shadowOf(manager).getNotification(190463))

        // With the setting off, showing again must not repost it.
        PrayerNotifier.showNotification(app, today)
        assertNull(shadowOf(manager).getNotification(190463))
    }
}
