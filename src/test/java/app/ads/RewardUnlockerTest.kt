/*
 * Checks the reward gate with ads switched off. show() must call the callback exactly once, with
 * true, and must not add an ExitDialogFragment.
 */
package app.ads

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.ads2.ConfigValues
import app.ads2.startRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RewardUnlockerTest {
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        startRemoteConfig(activity.application)
    }

    @After
    fun tearDown() = ConfigValues.getInstance(activity).setAdsEnabled(true)

    @Test
    fun premiumUserPassesTheGateWithoutThePrompt() {
        // With ads off the gate is expected to let the user straight through.
        ConfigValues.getInstance(activity).setAdsEnabled(false)
        val results = mutableListOf<Boolean>()
        // Every callback value is recorded, so a double call or a false value fails the list
        // check.
        activity.show("qibla", module = RewardModule.QIBLA_FINDER_3, callback = { results += it })
        // Posted work runs before the assertions, so a late callback or dialog would also be seen.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(true), results)
        assertTrue(activity.supportFragmentManager.fragments.none { it is ExitDialogFragment })
    }
}
