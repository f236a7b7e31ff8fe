// Stand-in for the com.selnodex subscription SDK, a billing service that can't be had here: no store,
// no server. It answers "not premium" (a profile without access levels) and fails every purchase;
// only a test's own call to setPremiumForTest gives the profile an active "premium" access level.
package com.selnodex

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.selnodex.errors.SelnodexError
import com.selnodex.models.SelnodexConfig
import com.selnodex.models.SelnodexPaywall
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.models.SelnodexProfile
import com.selnodex.models.SelnodexPurchaseResult
import com.selnodex.utils.ErrorCallback
import com.selnodex.utils.ResultCallback
import com.selnodex.utils.SelnodexLogLevel
import com.selnodex.utils.SelnodexResult

object Selnodex {
    private var config: SelnodexConfig? = null
    private var testPremium = false
    private val identifiers = HashMap<String, String>()
    var logLevel = SelnodexLogLevel.ERROR
        private set

    fun activate(context: Context, config: SelnodexConfig) {
        this.config = config
    }

    fun setLogLevel(level: SelnodexLogLevel) {
        logLevel = level
    }

    fun getProfile(callback: ResultCallback<SelnodexResult<SelnodexProfile>>) {
        if (config == null) {
            callback.onResult(SelnodexResult.Error(SelnodexError("Selnodex is not activated")))
            return
        }
        val levels = if (testPremium) mapOf("premium" to SelnodexProfile.AccessLevel(true)) else emptyMap()
        callback.onResult(SelnodexResult.Success(SelnodexProfile(levels, HashMap(identifiers))))
    }

    fun setIntegrationIdentifier(key: String, value: String, callback: ErrorCallback) {
        identifiers[key] = value
        callback.onResult(null)
    }

    fun updateAttribution(attribution: Any, source: String, callback: ErrorCallback) {
        callback.onResult(null)
    }

    /** The paywall offers the "premium" access level; its price can't be read without a store. */
    fun getPaywall(placementId: String, locale: String, callback: ResultCallback<SelnodexResult<SelnodexPaywall>>) {
        if (config == null) {
            callback.onResult(SelnodexResult.Error(SelnodexError("Selnodex is not activated")))
            return
        }
        callback.onResult(SelnodexResult.Success(SelnodexPaywall(placementId, locale, listOf("premium"))))
    }

    /** No store here: every purchase fails. */
    fun makePurchase(product: SelnodexPaywallProduct, callback: ResultCallback<SelnodexResult<SelnodexPurchaseResult>>) {
        callback.onResult(SelnodexResult.Error(SelnodexError("billing service unavailable: ${product.vendorProductId}")))
    }

    @VisibleForTesting
    fun setPremiumForTest(premium: Boolean) {
        testPremium = premium
    }
}
