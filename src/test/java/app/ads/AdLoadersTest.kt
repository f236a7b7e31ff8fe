/*
 * Loads real ad objects against the app's remote-config defaults, where no ad can load. It checks
 * that each ad hands control on anyway: the interstitial runs its action, and the app-open ad
 * starts the next screen and finishes the splash, but only after its load has failed.
 */
package app.ads

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.ads2.startRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdLoadersTest {
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Remote config is started after the activity exists and before any ad is loaded, so the
        // loaders see the defaults.
        startRemoteConfig(activity.application)
    }

    @Test
    fun interstitialWithNoAdRunsTheActionAfterItsLoadFails() {
        val ad = activity.loadOnboardingInterstitial()
        // Draining the main looper lets the load fail before the ad is shown.
        shadowOf(Looper.getMainLooper()).idle()

        var ran = false
        ad.showWithAction({ ran = true }, "onboarding_inters")

        assertTrue(ran)
    }

    @Test
    fun appOpenAdWithNoAdMovesOnToTheNextScreen() {
        val next = Intent(activity, AppCompatActivity::class.java)
        activity.loadAppOpenAd().showWithIntent(next, "app_open")
        // Nothing has answered the load yet, so the splash waits.
        assertFalse(activity.isFinishing)

        // Now the failed load is delivered, which starts the next screen and finishes the splash.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(next, shadowOf(activity).nextStartedActivity)
        assertTrue(activity.isFinishing)
    }
}
