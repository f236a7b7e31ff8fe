/*
 * Checks that AdjustSetup sends Adjust events for ad revenue at CPM thresholds and when
 * HomeActivity opens, reading the list of events that Adjust records. setUp first gives
 * RemoteConfigHolder a config. Each test then starts BillingTestSetup with remote values and
 * activates SelnodexManager before the calls it checks.
 */
package tracking.adjust

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.ads2.ConfigValues
import app.config.RemoteConfigHolder
import app.selnodex.BillingTestSetup
import app.selnodex.HomeActivity
import app.selnodex.SelnodexManager
import app.tracking.TrackerPrefs
import com.adjust.sdk.Adjust
import com.dradaro.qiblafinder.muslim.android2023.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdjustSetupTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Events become (token, revenue, currency) triples, so whole lists can be compared with
     * equals.
     */
    private fun events() = Adjust.getTrackedEvents().map { Triple(it.eventToken, it.revenue, it.currency) }

    @Before
    fun setUp() {
        RemoteConfigHolder.config = ConfigValues.getInstance(app)
    }

    @Test
    fun cpmEventsFireForEachThresholdAtOrBelowTheCpmWithMultipliedRevenue() {
        BillingTestSetup.start(app, "adjust_revenue_multiplier" to 1.5)
        SelnodexManager.activate(app, "selnodex_key", R.string.app_name, HomeActivity::class.java)

        AdjustSetup.trackCpmEvents(app, 5.0, 0.002, mapOf(1.0 to "low", 5.0 to "mid", 100.0 to "high"))
        // Revenue is 0.002 × 1.5 = 0.003. Thresholds 1.0 and 5.0 are at or below the CPM of 5.0
        // and fire, while 100.0 does not.
        assertEquals(listOf(Triple("low", 0.003, "USD"), Triple("mid", 0.003, "USD")), events())

        // remote "minCpm:eventId" tokens replace the local map; a zero multiplier counts as 1
        BillingTestSetup.start(app, "adjust_revenue_multiplier" to 0.0, "adjust_cpm_events" to " 2:r2 bad 10:r10 ")
        // Calling initSdk again with the same config clears the events recorded so far, so only
        // the second call's events are checked.
        Adjust.initSdk(Adjust.getConfig())
        AdjustSetup.trackCpmEvents(app, 5.0, 0.002, mapOf(1.0 to "low"))
        // Of the remote tokens, 2:r2 fires (2 ≤ 5), 10:r10 does not, bad is skipped and the local
        // low entry goes unused. With the zero multiplier counted as 1, revenue stays 0.002.
        assertEquals(listOf(Triple("r2", 0.002, "USD")), events())
    }

    @Test
    fun homeOpeningSendsFirstEventOnceThenRevenueSinceLastHome() {
        BillingTestSetup.start(app, "home_first_event_id" to " first ", "user_at_home_event_id" to "home")
        val prefs = TrackerPrefs.getInstance(app)
        prefs.addCumulativeRevenue(0.25)
        // Prefs are read before the activity opens and the expectations are built from them, so
        // the test holds whether or not a first event was already sent.
        val firstAlreadySent = prefs.isHomeFirstEventSent()
        val total = prefs.getCumulativeRevenue().toDouble()
        val sinceLastHome = (prefs.getCumulativeRevenue() - prefs.getHomeRevenue()).toDouble()
        SelnodexManager.activate(app, "selnodex_key", R.string.app_name, HomeActivity::class.java)

        Robolectric.buildActivity(HomeActivity::class.java).create()
        prefs.addCumulativeRevenue(0.5)
        Robolectric.buildActivity(HomeActivity::class.java).create()

        val first = if (firstAlreadySent) emptyList() else listOf(Triple("first", total, "USD"))
        // The padded first id is sent trimmed. The first home event carries the revenue since the
        // last home opening, and the second carries only the 0.5 added in between.
        val expected = first + listOf(Triple("home", sinceLastHome, "USD"), Triple("home", 0.5, "USD"))
        assertEquals(expected, events())
    }
}
