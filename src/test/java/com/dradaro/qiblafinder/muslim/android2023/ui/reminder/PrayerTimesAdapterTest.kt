/*
 * Binds one reminder row by hand. It checks the alarm time the row shows and which listener
 * callback each of its three click targets reaches.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.reminder

import android.app.Application
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.databinding.ReminderPrayerItemBinding
import app.prefs.SettingsPrefs
import com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.times.ReminderPrayerTimesModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class PrayerTimesAdapterTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val zone = TimeZone.getDefault()

    /**
     * The test changes the JVM-wide default zone, so the zone is put back after each test.
     */
    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    @Test
    fun rowShowsTheLocalAlarmTimeAndRoutesItsClicks() {
        // A fixed default zone keeps the expected text the same wherever the test runs.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Riyadh"))
        // Snooze is set to zero so the expected time below depends only on the row's own delay.
        SettingsPrefs(app).snoozeMinute = 0
        val calls = mutableListOf<String>()
        val adapter = PrayerTimesAdapter(SettingsPrefs(app), object : PrayerTimesAdapter.OnAdapterClickListener {
            override fun onItemClick(model: ReminderPrayerTimesModel) { calls += "details" }
            override fun onItemSwitch(model: ReminderPrayerTimesModel) { calls += "switch" }
            override fun onItemLongClick(model: ReminderPrayerTimesModel) { calls += "delay" }
        })
        // Asr at 15 × 60 + 30 = 930 minutes is 15:30. The model's delay of −10 moves it to 15:20,
        // which is shown as 03:20 PM.
        adapter.setTimeMap(mutableMapOf("ASR_KEY" to 15 * 60 + 30))
        adapter.submitList(listOf(ReminderPrayerTimesModel("ASR_KEY", 13000, adhanName = "Adhan Two", delay = -10)))
        val holder = adapter.createViewHolder(FrameLayout(app), 0)
        adapter.onBindViewHolder(holder, 0)
        val binding = androidx.databinding.DataBindingUtil.getBinding<ReminderPrayerItemBinding>(holder.itemView)!!

        assertEquals("03:20 PM", binding.statusText.text.toString())
        holder.itemView.performClick()
        binding.reminderSwitch.performClick()
        // Clicking the prayer name reaches onItemLongClick, the delay path, even though this is a
        // plain click and not a long press.
        binding.prayerNameText.performClick()
        assertEquals(listOf("details", "switch", "delay"), calls)
    }
}
