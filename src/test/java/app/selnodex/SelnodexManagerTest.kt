/*
 * Checks SelnodexManager's startup, premium check and purchase tracking. activate must configure
 * Adjust with the app_name string as token in the production environment, and put an integration
 * id on the profile. The premium check then answers false until the test hook turns premium on.
 * trackPurchase forwards to AdMost with the price in millionths, the currency, and a tag of
 * placement (or product id) plus "_" plus the app open count. It skips a null result and records
 * nothing once the stop_trackiap4adapty config value is true.
 */
package app.selnodex

import admost.sdk.base.AdMost
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.tracking.TrackerPrefs
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.dradaro.qiblafinder.muslim.android2023.R
import com.selnodex.Selnodex
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.models.SelnodexProfile
import com.selnodex.models.SelnodexPurchaseResult
import com.selnodex.utils.SelnodexResult
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class SelnodexManagerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        // Starts Firebase if needed and clears config overrides before each test.
        BillingTestSetup.start(app)
    }

    @After
    fun tearDown() {
        // Turns the premium test hook off so it does not carry into later tests.
        Selnodex.setPremiumForTest(false)
    }

    /**
     * Returns whatever the callback set before checkPremiumStatus returned, or null if it answers
     * later.
     */
    private fun premiumAnswer(): Boolean? {
        var answer: Boolean? = null
        SelnodexManager.checkPremiumStatus { answer = it }
        return answer
    }

    @Test
    fun activateStartsAdjustLinksIdsAndAnswersNotPremium() {
        SelnodexManager.activate(app, "selnodex_key", R.string.app_name, HomeActivity::class.java)

        val config = Adjust.getConfig()
        assertEquals(app.getString(R.string.app_name), config.appToken)
        assertEquals(AdjustConfig.ENVIRONMENT_PRODUCTION, config.environment)
        var profile: SelnodexProfile? = null
        Selnodex.getProfile { if (it is SelnodexResult.Success) profile = it.value }
        // The profile is read back through a callback and must hold a facebook_anonymous_id
        // starting with XZ.
        assertTrue(profile!!.integrationIds["facebook_anonymous_id"]!!.startsWith("XZ"))
        assertEquals(false, premiumAnswer())
    }

    @Test
    fun activePremiumAccessLevelAnswersPremium() {
        SelnodexManager.activate(app, "selnodex_key", R.string.app_name, HomeActivity::class.java)
        Selnodex.setPremiumForTest(true)

        assertEquals(true, premiumAnswer())
    }

    @Test
    fun purchaseTrackedInMillionthsWithTagAndOpenCount() {
        val product = SelnodexPaywallProduct("premium", "Premium", SelnodexPaywallProduct.Price(BigDecimal("4.99"), "EUR"))
        val success = SelnodexPurchaseResult.Success(SelnodexPurchaseResult.Purchase("{}", "sig"))
        val opens = TrackerPrefs.getInstance(app).getAppOpenCount()
        // The list is shared, so the test counts only entries added after before.
        val tracked = AdMost.getInstance().trackedPurchases
        val before = tracked.size

        SelnodexManager.trackPurchase(app, success, product, "toolbar")
        // A null purchase result is not tracked.
        SelnodexManager.trackPurchase(app, null, product, "toolbar")
        // A success with no purchase is tracked with a null receipt. With no placement the product
        // id becomes the tag.
        SelnodexManager.trackPurchase(app, SelnodexPurchaseResult.Success(null), product, null)
        // From here stop_trackiap4adapty is true, so the last call must add nothing.
        BillingTestSetup.start(app, "stop_trackiap4adapty" to true)
        SelnodexManager.trackPurchase(app, success, product, "toolbar")

        assertEquals(before + 2, tracked.size)
        // 4.99 × 1,000,000 = 4,990,000.
        assertEquals(4990000.0, tracked[before].price, 0.0)
        assertEquals("EUR", tracked[before].currency)
        assertArrayEquals(arrayOf("toolbar_$opens"), tracked[before].tags)
        assertArrayEquals(arrayOf("premium_$opens"), tracked[before + 1].tags)
        assertEquals(null, tracked[before + 1].receipt)
    }
}
