/*
 * Runs the real reminder screen inside MainActivity. It uses freshly reset reminder databases and
 * one day of prayer times starting an hour from now, then reads what AlarmManager's shadow has
 * scheduled. Setup resets the databases, waits for their default rows, stores the prayer times and
 * only then opens the screen, so the six rows exist before a test touches them. Alarms are matched
 * by the prayer key carried in each PendingIntent's intent, so a test can check one prayer's alarm
 * while the others stay armed.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.reminder

import android.app.AlarmManager
import android.app.Application
import android.os.SystemClock
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import app.databinding.AbstractReminderBinding
import app.databinding.PickerBinding
import app.databinding.ReminderPrayerItemBinding
import app.prefs.SettingsPrefs
import app.util.PrayerTimeUtils
import com.dradaro.qiblafinder.muslim.android2023.R
import com.dradaro.qiblafinder.muslim.android2023.data.room.prayer.PrayerTimesDb
import com.dradaro.qiblafinder.muslim.android2023.model.AdhanModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import testutil.MainScreen
import testutil.waitUntil
import testutil.awaitReminderDefaults
import testutil.resetReminderDatabases
import testutil.todayPrayerTimes
import kotlin.concurrent.thread

/** The reminder screen in MainActivity: its switches and delays arm the alarms. */
@RunWith(RobolectricTestRunner::class)
class ReminderFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * This is a getter, so each read sees the alarms scheduled up to that moment.
     */
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
    /**
     * An hour past now puts the test prayers, such as Sunrise at minute + 10, later today. The
     * trigger time check below relies on this.
     */
    private val minute = PrayerTimeUtils.getCurrentMinuteOfDay() + 60
    private lateinit var screen: MainScreen
    private lateinit var fragment: ReminderFragment

    private fun alarmOf(key: String) =
        alarms.firstOrNull { shadowOf(it.operation).savedIntent.getStringExtra("adhanKEY") == key }

    @Before
    fun setUp() {
        // Sets Robolectric's clock to the wall clock so that times taken from either one agree.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        // Allows exact alarms on the shadowed AlarmManager.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // Adhans already on the device: MainActivity then keeps the reminder days, times and prayer times.
        SettingsPrefs(app).allAdhanModels =
            listOf(AdhanModel(2, "Adhan Two", "http://127.0.0.1/two.wav", "/files/adhan/Adhan_Two.mp3"))
        resetReminderDatabases(app)
        awaitReminderDefaults(app)
        // Room rejects queries on the main thread by default. The insert therefore runs on a
        // worker thread, which is joined before the screen opens.
        thread { PrayerTimesDb.getDatabase(app).getPrayerTimesDao().insertAll(listOf(todayPrayerTimes(minute))) }.join()
        screen = MainScreen()
        fragment = screen.open(R.id.reminderFragment) as ReminderFragment
        waitUntil("the prayer rows") { fragment.adapter!!.itemCount == 6 }
    }

    @After
    fun close() = screen.close()

    private fun model(key: String) = fragment.adapter!!.currentList.first { it.key == key }

    private fun row(key: String): ReminderPrayerItemBinding {
        val list = DataBindingUtil.getBinding<AbstractReminderBinding>(fragment.requireView())!!.timesRecycler
        val position = fragment.adapter!!.currentList.indexOfFirst { it.key == key }
        // Only rows that have a view holder can be found, so the row must be laid out; otherwise
        // the !! throws.
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position)!!.itemView)!!
    }

    @Test
    fun enablingTodaysPrayerSetsAnExactAlarmAtItsTimeLessTheDelay() {
        // Sunrise (minute + 10) is off by default. Its name opens the delay picker: 10 minutes before.
        row("SUNRISE_KEY").prayerNameText.performClick()
        screen.idle()
        val picker = screen.activity.supportFragmentManager.findFragmentByTag("NUMBER_PICKER_TAG") as NumberPickerDialogFragment
        DataBindingUtil.getBinding<PickerBinding>(picker.requireView())!!.apply {
            this.picker.value = 10
            spinner.setSelection(0)
            titleView.performClick()
        }
        // A value of 10 with "before" (spinner position 0) is stored as a delay of −10.
        waitUntil("the delay saved") { model("SUNRISE_KEY").delay == -10 }
        // Saving the delay alone arms nothing while Sunrise is switched off.
        assertNull(alarmOf("SUNRISE_KEY"))

        row("SUNRISE_KEY").reminderSwitch.performClick()
        waitUntil("Sunrise's alarm") { alarmOf("SUNRISE_KEY") != null }

        val alarm = alarmOf("SUNRISE_KEY")!!
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        assertTrue(alarm.allowWhileIdle)
        // Sunrise at minute + 10, shifted by the −10 delay, triggers at minute itself.
        assertEquals(PrayerTimeUtils.getMillisAtMinuteOfToday(minute + 10 - 10), alarm.triggerAtTime)
        assertEquals(11000, shadowOf(alarm.operation).requestCode)
    }

    @Test
    fun aPrayerSwitchedOffKeepsNoAlarm() {
        // MainActivity arms the prayers that are on by default.
        waitUntil("Fajr's alarm") { alarmOf("FAJR_KEY") != null }
        assertNotNull(alarmOf("FAJR_KEY"))

        row("FAJR_KEY").reminderSwitch.performClick()
        waitUntil("Fajr's alarm gone") { alarmOf("FAJR_KEY") == null }

        assertNull(alarmOf("FAJR_KEY"))
        // Switching Fajr off leaves the other prayers' alarms in place.
        assertNotNull(alarmOf("DHUHR_KEY"))
    }
}
