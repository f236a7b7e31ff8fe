/*
 * Wraps an AppLovin MAX interstitial in the app's interstitial base class. requestAd creates a
 * MaxInterstitialAd for the resolved unit id, attaches listener3 and a revenue listener, and
 * starts the load. SDK events are forwarded to the base-class hooks. showAd shows the ad only when
 * the SDK says it is ready, and reports a dismissal otherwise. InterstitialAdBuilder stores the
 * keys and returns the loadAndStart result of a new instance.
 */
package ads.applovin.max

import android.app.Activity
import android.util.Log
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import app.interstitial.InterstitialAd.Builder
import app.interstitial.InterstitialAd.Params
import app.tracking.AdRevenueTracker
import app.tracking.AppLog
import app.tracking.AppUtils

class InterstitialAd private constructor(
    params: Params,
    private val adUnitId: String,
) : app.interstitial.InterstitialAd(params) {

    /**
     * Null until requestAd, so isAdReady returns false before the first request.
     */
    private var interstitialAd: MaxInterstitialAd? = null


    /**
     * Load failures and display failures both report the full error text through onAdError, so the
     * base class cannot tell them apart.
     */
    private val listener3 = object : MaxAdListener {
        override fun onAdClicked(ad: MaxAd) {
            Log.d("APPLOVIN_TAG_INTERS_", "onAdClicked: ")
            onAdClicked2()
        }

        override fun onAdHidden(ad: MaxAd) {
            Log.d("APPLOVIN_TAG_INTERS_", "onAdHidden: ")
            onAdDismissed()
        }

        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            Log.d("APPLOVIN_TAG_INTERS_", "onAdDisplayFailed: error?.message:" + error.message)
            this@InterstitialAd.onAdError(error.toString())
        }

        override fun onAdDisplayed(ad: MaxAd) {
            Log.d("APPLOVIN_TAG_INTERS_", "onAdDisplayed: ")
            onAdShowed()
        }

        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            Log.d("APPLOVIN_TAG_INTERS_", "onAdLoadFailed: error?.message:" + error.message)
            this@InterstitialAd.onAdError(error.toString())
        }

        override fun onAdLoaded(ad: MaxAd) {
            Log.d("APPLOVIN_TAG_INTERS_", "onAdLoaded: ")
            val networkName = ad.networkName
            onAdLoaded2(networkName)
        }
    }

    /**
     * adUnitId holds the key passed to resolveAdId, not the final id. The key is passed as both of
     * the first two arguments.
     */
    protected fun getAdUnitId(): String = resolveAdId(adUnitId, adUnitId, getInterKey(), true)
    /**
     * Falls back to the default key as the placement when tag is null. Unlike the app open
     * version, it passes the activity to the SDK's showAd.
     */
    override fun showAd(tag: String?) {
        if (tag?.isNotEmpty() == true) AppLog.debug("tag : $tag")
        if (getAdUnitKey().isNotEmpty()) AppLog.debug("default tag : ${getAdUnitKey()}")
        if (getAdUnitKey() == "" && tag == null) AppLog.error(AppUtils.AdErrorCode.MISSING_TAG.message)
        interstitialAd?.let { ad ->
            if (ad.isReady) {
                ad.showAd(tag ?: getAdUnitKey(), activity)
            } else {
                // A missing or unready ad is reported as dismissed so the caller's flow is not
                // left waiting.
                onAdDismissed()
            }
        } ?: run {
            onAdDismissed()
        }
    }

    override fun isAdReady(): Boolean = interstitialAd?.isReady == true

    override fun requestAd() {
        // Each request replaces the stored instance. Listeners are set before loadAd so that no
        // callback is missed.
        interstitialAd = MaxInterstitialAd(getAdUnitId(), activity)
        interstitialAd?.setListener(listener3)
        interstitialAd?.setRevenueListener { ad -> trackRevenue(ad) }

        interstitialAd?.loadAd()
    }

    /**
     * tracks [ad] revenue.
     */
    private fun InterstitialAd.trackRevenue(ad: MaxAd) {
        // Scales revenue by 1000, e.g. 0.0015 becomes 1.5.
        onPaidRevenue(ad.revenue * 1_000)
        AdRevenueTracker.track(ad)
    }

    class InterstitialAdBuilder constructor(activity: Activity) : Builder(activity) {
        private var idKey: String? = null
        override fun build(): app.interstitial.InterstitialAd {
            // An unset idKey becomes "".
            val ad: InterstitialAd = InterstitialAd(params, idKey ?: "")
            return ad.loadAndStart()
        }

        /**
         * Sets enable and id ad unit keys to resolve the ad id.
         */
        fun withIds(enableKey: String, idKey: String): InterstitialAdBuilder {
            setEnableKey(enableKey)
            this.idKey = idKey
            return this
        }

    }
}
