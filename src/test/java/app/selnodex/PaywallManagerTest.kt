/*
 * Checks PaywallManager against remote-config values set through BillingTestSetup. A shown paywall
 * is any SelnodexPaywallView under the activity's decor view. With a paywall id configured, the
 * first call only loads and the next call shows it. A failed purchase keeps both the paywall and
 * ads, and the pending callback runs once, when back closes it. With an empty id, or with ads
 * turned off as for a subscriber, the pending callback runs at once and no paywall appears.
 */
package app.selnodex

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import app.ads2.ConfigValues
import com.selnodex.ui.SelnodexPaywallView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PaywallManagerTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun shownPaywall(): SelnodexPaywallView? = find(activity.window.decorView)

    /**
     * Depth-first search of the view tree, returning the first paywall view found, or null when
     * there is none.
     */
    private fun find(view: View): SelnodexPaywallView? = when (view) {
        is SelnodexPaywallView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun failedPurchaseKeepsPaywallAndAdsUntilBackClosesIt() {
        BillingTestSetup.start(activity, "selnodex_apikey" to "key", "toolbar_paywall_id" to "toolbar_paywall")
        var pendingRuns = 0

        // the first call loads the paywall, the next one shows it
        PaywallManager.showPaywallForKey(activity, "toolbar_paywall_id")
        assertNull(shownPaywall())
        PaywallManager.showPaywall(activity, "toolbar_paywall_id", "toolbar", pendingCallback = { pendingRuns++ })
        val paywall = shownPaywall()
        assertNotNull(paywall)

        (0 until paywall!!.childCount).map { paywall.getChildAt(it) }.filterIsInstance<Button>().first().performClick()
        assertTrue(paywall.isAttachedToWindow)
        assertTrue(ConfigValues.getInstance(activity).isAdsEnabled)
        assertEquals(0, pendingRuns)

        // Back must close the paywall and only then run the pending action.
        activity.onBackPressedDispatcher.onBackPressed()
        assertNull(shownPaywall())
        assertEquals(1, pendingRuns)
    }

    @Test
    fun paywallTurnedOffOrUserSubscribedRunsPendingActionWithoutPaywall() {
        // An empty value for the paywall key counts as the paywall being turned off.
        BillingTestSetup.start(activity, "selnodex_apikey" to "key", "toolbar_paywall_id" to "")
        var pendingRuns = 0

        PaywallManager.showPaywall(activity, "toolbar_paywall_id", "toolbar", pendingCallback = { pendingRuns++ })
        assertEquals(1, pendingRuns)

        BillingTestSetup.start(activity, "selnodex_apikey" to "key", "toolbar_paywall_id" to "subscribed_paywall")
        val config = ConfigValues.getInstance(activity)
        config.setAdsEnabled(false)
        // finally restores the ads flag even if the call throws, so the later check and other
        // tests start with ads on.
        try {
            PaywallManager.showPaywall(activity, "toolbar_paywall_id", "toolbar", pendingCallback = { pendingRuns++ })
        } finally {
            config.setAdsEnabled(true)
        }
        assertNull(shownPaywall())
        // One run from the empty id and one from ads off, with no paywall shown either time.
        assertEquals(2, pendingRuns)
    }
}
