package ads.applovin.max

import android.app.Activity
import android.util.Log
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import fullscreen.InterstitialAd.Builder
import fullscreen.InterstitialAd.Params
import revenue.AdRevenueTracker
import app.tracking.AppLog
import app.tracking.AppUtils

class InterstitialAd private constructor(
    params: Params,
    private val adUnitId: String,
) : fullscreen.InterstitialAd(params, isMediation = true) {

    private var interstitialAd: MaxInterstitialAd? = null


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
            this@InterstitialAd.onAdDisplayFailed(error.toString())
        }

        override fun onAdDisplayed(ad: MaxAd) {
            Log.d("APPLOVIN_TAG_INTERS_", "onAdDisplayed: ")
            onAdShowed()
        }

        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            Log.d("APPLOVIN_TAG_INTERS_", "onAdLoadFailed: error?.message:" + error.message)
            // Load failures are reported through the same display-failed path as show failures.
            this@InterstitialAd.onAdDisplayFailed(error.toString())
        }

        override fun onAdLoaded(ad: MaxAd) {
            Log.d("APPLOVIN_TAG_INTERS_", "onAdLoaded: ")
            val networkName = ad.networkName
            onAdLoaded2(networkName)
        }
    }

    protected fun getAdUnitId(): String = resolveAdId(adUnitId, adUnitId, interKey, true)
    /**
     * The tag falls back to defaultTag. A missing tag is only logged. With no ad or no ready ad,
     * onAdDismissed is called so the caller continues as after a dismissal.
     */
    override fun showAd(tag: String?) {
        if (tag?.isNotEmpty() == true) AppLog.debug("tag : $tag")
        if (defaultTag.isNotEmpty()) AppLog.debug("default tag : $defaultTag")
        if (defaultTag == "" && tag == null) AppLog.error(AppUtils.AdErrorCode.MISSING_TAG.message)
        interstitialAd?.let { ad ->
            if (ad.isReady) {
                // The ad is shown against this instance's activity.
                ad.showAd(tag ?: defaultTag, activity)
            } else {
                onAdDismissed()
            }
        } ?: run {
            onAdDismissed()
        }
    }

    override fun isAdReady(): Boolean = interstitialAd?.isReady == true

    override fun requestAd() {
        // Each request replaces the previous instance. Listeners are attached before loadAd so no
        // load callback is missed.
        interstitialAd = MaxInterstitialAd(getAdUnitId(), activity)
        interstitialAd?.setListener(listener3)
        interstitialAd?.setRevenueListener { ad -> trackRevenue(ad) }

        interstitialAd?.loadAd()
    }

    /**
     * tracks [ad] revenue.
     */
    private fun InterstitialAd.trackRevenue(ad: MaxAd) {
        // Revenue is scaled by 1000, e.g. 0.0025 becomes 2.5.
        onPaidRevenue(ad.revenue * 1_000)
        AdRevenueTracker.track(ad)
    }

    class InterstitialAdBuilder constructor(activity: Activity) : Builder(activity) {
        private var idKey: String? = null
        override fun build(): fullscreen.InterstitialAd {
            // A missing idKey becomes an empty key.
            val ad: InterstitialAd = InterstitialAd(params, idKey ?: "")
            return ad.loadAndStart()
        }

        /**
         * Sets enable and id ad unit keys to resolve the ad id.
         */
        fun withIds(enableKey: String, idKey: String): InterstitialAdBuilder {
            this.enableKey = enableKey
            this.idKey = idKey
            return this
        }

    }
}
