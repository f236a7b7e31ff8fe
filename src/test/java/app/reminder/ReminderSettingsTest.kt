/*
 * Inflates the reminder fragment's data-bound layout with a real ReminderViewModel. The views must
 * show the defaults, vibration on and sound 80. A toggle click and a seek-bar change must be
 * written to SettingsPrefs. It also checks ReminderBindings.setDelayText for positive, negative
 * and zero delays.
 */
package app.reminder

import android.app.Application
import android.view.LayoutInflater
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import app.databinding.AbstractReminderBinding
import app.prefs.SettingsPrefs
import com.dradaro.qiblafinder.muslim.android2023.R
import com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.times.ReminderPrayerTimesModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReminderSettingsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun vibrationSwitchAndSoundLevelAreSaved() {
        val binding = DataBindingUtil.inflate<AbstractReminderBinding>(LayoutInflater.from(app), R.layout.fragment_reminder, null, false)
        binding.viewModel = ReminderViewModel(app)
        // Pushes the view model's values into the views before they are read.
        binding.executePendingBindings()
        assertTrue(binding.toggle.isChecked)
        assertEquals(80, binding.seekBar.progress)

        binding.toggle.performClick()
        // Calls the listener directly with fromUser true, as a user drag would.
        shadowOf(binding.seekBar).onSeekBarChangeListener.onProgressChanged(binding.seekBar, 35, true)
        // Re-runs the bindings so the toggle shows the newly saved value.
        binding.executePendingBindings()

        assertFalse(SettingsPrefs(app).isReminderVibrationEnabled)
        assertFalse(binding.toggle.isChecked)
        assertEquals(35, SettingsPrefs(app).reminderSoundLevel)
    }

    @Test
    fun delayTextTellsEarlierLaterOrOnTime() {
        val text = TextView(app)
        fun delayText(delay: Int): String {
            // Only the delay changes between calls. The same TextView is rewritten each time and
            // its text returned.
            ReminderBindings.setDelayText(text, ReminderPrayerTimesModel("ASR_KEY", 13000, adhanName = "", delay = delay))
            return text.text.toString()
        }
        assertEquals("5 min later", delayText(5))
        assertEquals("10 min earlier", delayText(-10))
        assertEquals("On time", delayText(0))
    }
}
