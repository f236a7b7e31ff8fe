package app.tracking

import android.os.Bundle
import app.config.RemoteConfigHolder
import com.applovin.mediation.MaxAd
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Handles tracking of ad revenues and analytics events.
 */
abstract class AdRevenueTracker {
    /**
     * Tracks ad revenue events if the CPM value is greater than 0 and sends the data to analytics.
     */
    companion object AdRevenueCompanion {
        /** A MAX ad's paid impression: its revenue (USD) as value, per mille as cpm. */
        fun track(ad: MaxAd) = trackAdRevenue(ad.revenue * 1000, ad.revenue, false)

        fun trackAdRevenue(ad: MaxAd) = track(ad)

        fun trackAdRevenue(cpm: Double, value: Double, isPurchase: Boolean) {
            val bundle = Bundle()
            // A cpm of zero or below logs nothing.
            if (cpm > 0) {
                val configValues = RemoteConfigHolder.getConfigValues()
                // A missing config or value falls back to 1.0. A zero multiplier is also replaced
                // with 1.0 so the reported value is never zeroed. For example, value 0.002 with
                // multiplier 1.5 gives 0.003.
                val adMultiplier = configValues?.getDoubleValue("firebase_revenue_multiplier") ?: 1.0
                val secureMultiplier = if (adMultiplier == 0.0) 1.0 else (adMultiplier)
                AppLog.debug("firebase cpm event multiplier:" + secureMultiplier)

                bundle.apply {
                    putDouble("cpm", cpm)
                    // The currency is always reported as USD, whatever the source of value.
                    putString(FirebaseAnalytics.Param.CURRENCY, "USD")
                    putDouble(FirebaseAnalytics.Param.VALUE, value * secureMultiplier)
                }

                Firebase.analytics
                    .logEvent(FirebaseAnalytics.Event.AD_IMPRESSION, bundle)

                // The same bundle, including the scaled value, is reused for all three purchase
                // events.
                if (isPurchase) {
                    Firebase.analytics.logEvent("in_app_purchase", bundle)
                    Firebase.analytics.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle)
                    Firebase.analytics.logEvent("in_app_purchase_from_library", bundle)
                }
            }
        }
    }
}
