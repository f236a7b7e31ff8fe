/*
 * Inflates fragment_dhikr in a bare AppCompatActivity, binds it with MainScreenBinding and
 * attaches a DhikrViewModel, then taps the buttons and reads the counters back from the text
 * views. ShadowMediaPlayer records every player created, so a test can assert that no sound was
 * set up. The vibrator shadow's total milliseconds shows whether it vibrated. Each tap flushes the
 * bindings and the main looper before anything is read.
 */
package dhikr

import android.app.Application
import android.os.Looper
import android.os.Vibrator
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.databinding.MainScreenBinding
import app.prefs.SettingsPrefs
import com.dradaro.qiblafinder.muslim.android2023.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The counter screen's binding joined to DhikrViewModel, as the dhikr screen joins them. */
@RunWith(RobolectricTestRunner::class)
class DhikrCounterTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Filled by the create listener with each MediaPlayer shadow made during a test; empty means
     * no sound was prepared.
     */
    private val started = mutableListOf<ShadowMediaPlayer>()
    private lateinit var binding: MainScreenBinding
    private lateinit var viewModel: DhikrViewModel

    @Before
    fun setUp() {
        // Every data source reports a 50 ms clip with no preparation delay, so any player created
        // here could prepare and play.
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(50, 0) }
        ShadowMediaPlayer.setCreateListener { _, shadow -> started.add(shadow) }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Inflating against a throwaway parent with attachToRoot false gives the root that
        // parent's layout params without adding it there.
        val root = activity.layoutInflater.inflate(R.layout.fragment_dhikr, LinearLayout(activity), false)
        activity.setContentView(root)
        binding = MainScreenBinding.bind(root)
        binding.lifecycleOwner = activity
        viewModel = DhikrViewModel(app)
        binding.viewModel = viewModel
    }

    /**
     * Clicks, then flushes pending bindings and the main looper, so the text views show the view
     * model's new values before any assertion.
     */
    private fun tap(view: View) {
        view.performClick()
        binding.executePendingBindings()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun withTheSettingsOffItCountsPastTheTargetSilently() {
        SettingsPrefs(app).apply {
            dhikrCounterSoundEnabled = false
            dhikrVibrateOnTargetEnabled = false
            dhikrStopCountingEnabled = false
        }
        // Target 1 and two taps: the count goes past the target to 2, with no player made and no
        // vibration.
        viewModel.setTarget(1)
        tap(binding.imageOne)
        tap(binding.imageOne)
        assertEquals("2", binding.fajrText.text.toString())
        assertEquals(0, started.size)
        assertEquals(0L, shadowOf(app.getSystemService(Vibrator::class.java)).milliseconds)
    }

    @Test
    fun theTargetButtonsMoveTheTargetAndResetClearsBoth() {
        // From target 1, two taps on imageFive give 3 and one on imageFour gives 2, so each button
        // moves the target by one.
        viewModel.setTarget(1)
        tap(binding.imageFive)
        tap(binding.imageFive)
        assertEquals("3", binding.dateText.text.toString())
        tap(binding.imageFour)
        assertEquals("2", binding.dateText.text.toString())
        tap(binding.imageOne)
        // reset is called on the view model directly, so executePendingBindings is needed to push
        // its result into the views.
        viewModel.reset()
        binding.executePendingBindings()
        assertEquals("0", binding.fajrText.text.toString())
        assertEquals("0", binding.dateText.text.toString())
        // The target never goes below zero.
        tap(binding.imageFour)
        assertEquals("0", binding.dateText.text.toString())
    }
}
