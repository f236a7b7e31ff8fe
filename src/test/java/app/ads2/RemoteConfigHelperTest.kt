/*
 * Starts remote config as the app does and checks that ConfigValues returns the app defaults
 * through each typed getter: Boolean, String, Int and Double.
 */
package app.ads2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoteConfigHelperTest {

    @Test
    fun remoteConfigStartsAndAnswersTheAppDefaults() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        startRemoteConfig(app)

        val config = ConfigValues.getInstance(app)
        assertTrue(config.getBooleanValue("inters_enabled"))
        assertEquals("exit", config.getStringValue("show_subs_screen"))
        assertEquals(5, config.getIntValue("paywall_load_timeout"))
        // A delta of 0.0 demands exactly 1.0.
        assertEquals(1.0, config.getDoubleValue("firebase_revenue_multiplier"), 0.0)
    }
}
