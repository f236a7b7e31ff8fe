/*
 * Wraps an AppLovin MAX app open ad in the app's own app open ad base class and forwards the SDK's
 * callbacks to it. requestAd builds a fresh MaxAppOpenAd, attaches the callback listener and the
 * revenue listener, and then starts the load. Load, show, click, hide and failure events reach the
 * base class through listener2. showAd only displays once the SDK reports the ad ready; otherwise
 * it reports a dismissal right away.
 */
package ads.applovin.max

import android.app.Activity
import android.util.Log
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
import app.interstitial.InterstitialAd.Builder
import app.interstitial.InterstitialAd.Params
import app.tracking.AdRevenueTracker
import app.tracking.AppLog
import app.tracking.AppUtils

class AppOpenAd private constructor(
    params: Params,
    private val adUnitKey: String,
) : app.interstitial.AppOpenAd(params) {

    /**
     * Stays null until requestAd runs, so isAdReady is false and showAd dismisses at once before
     * the first request.
     */
    private var appOpenAd: MaxAppOpenAd? = null

    protected fun getAdUnitId(): String = resolveAdId(adUnitKey, "", getInterKey(), true)


    /**
     * Maps each SDK callback to one base-class hook; load failures and display failures both go to
     * onAdError with the full error text.
     */
    private val listener2 = object : MaxAdListener {
        override fun onAdClicked(ad: MaxAd) {
            Log.d("APPLOVIN_TAG_APP_OPEN_", "onAdClicked: ")
            onAdClicked2()
        }

        override fun onAdHidden(ad: MaxAd) {
            Log.d("APPLOVIN_TAG_APP_OPEN_", "onAdHidden: ")
            onAdDismissed()
        }

        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            Log.d("APPLOVIN_TAG_APP_OPEN_", "onAdDisplayFailed: error?.message:" + error.message)
            this@AppOpenAd.onAdError(error.toString())
        }

        override fun onAdDisplayed(ad: MaxAd) {
            Log.d("APPLOVIN_TAG_APP_OPEN_", "onAdDisplayed: ")
            onAdShowed()
        }

        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            Log.d("APPLOVIN_TAG_APP_OPEN_", "onAdLoadFailed: error?.message:" + error.message)
            this@AppOpenAd.onAdError(error.toString())
        }

        override fun onAdLoaded(ad: MaxAd) {
            Log.d("APPLOVIN_TAG_APP_OPEN_", "onAdLoaded: ")
            val networkName = ad.networkName
            onAdLoaded2(networkName)
        }
    }

    /**
     * The placement passed to the SDK is tag when given, and otherwise the default key. The
     * missing-tag error is logged only when the key is "" and tag is null; showing still goes
     * ahead in that case.
     */
    override fun showAd(tag: String?) {
        if (tag?.isNotEmpty() == true) AppLog.debug("tag : $tag")
        if (getAdUnitKey().isNotEmpty()) AppLog.debug("default tag : ${getAdUnitKey()}")
        if (getAdUnitKey() == "" && tag == null) AppLog.error(AppUtils.AdErrorCode.MISSING_TAG.message)
        appOpenAd?.let { ad ->

            if (ad.isReady) {
                ad.showAd(tag ?: getAdUnitKey())
            } else {
                // Reports a dismissal even though nothing was shown, so the caller's flow
                // continues when the ad is not ready or was never requested.
                onAdDismissed()
            }
        }?: run{
            onAdDismissed()
        }
    }

    override fun isAdReady(): Boolean = appOpenAd?.isReady == true

    override fun requestAd() {
        // Each call replaces the previous MaxAppOpenAd reference with a new instance.
        appOpenAd = MaxAppOpenAd(getAdUnitId(), activity)
        appOpenAd?.setListener(listener2)
        appOpenAd?.setRevenueListener { ad -> trackRevenue(ad) }

        // Both listeners are attached before the load starts, so load callbacks and revenue
        // callbacks reach this object.
        appOpenAd?.loadAd()

    }

    /**
     * tracks [ad] revenue.
     */
    private fun AppOpenAd.trackRevenue(ad: MaxAd) {
        // Revenue is scaled by 1000 before it is handed on, e.g. 0.0025 becomes 2.5.
        onPaidRevenue(ad.revenue * 1_000)
        AdRevenueTracker.track(ad)
    }


    class AppOpenAdBuilder constructor(activity: Activity) : Builder(activity) {
        private var idKey: String? = null
        override fun build(): app.interstitial.AppOpenAd {
            // An idKey that was never set becomes "". The result of loadAndStart is cast back to
            // the app open base type.
            return AppOpenAd(params, idKey ?: "").loadAndStart() as app.interstitial.AppOpenAd
        }

        /**
         * Sets enable and id ad unit keys to resolve the ad id.
         */
        fun withIds(enableKey: String, idKey: String): AppOpenAdBuilder {
            // Returns this so that calls can be chained before build.
            setEnableKey(enableKey)
            this.idKey = idKey
            return this
        }

    }
}
