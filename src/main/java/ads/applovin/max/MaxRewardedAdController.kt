/*
 * Requests and shows an AppLovin MAX rewarded ad through the BaseRequestBuilder flow, with quota
 * checking on. The Builder stores the ad unit id and enable key, and build() constructs the
 * controller and calls start(). requestAd() fetches the SDK instance for the resolved unit id,
 * attaches the listener and revenue handler, then loads. The listener maps SDK events onto the
 * base hooks. A load or display failure finishes unsuccessfully with "unknown", and a granted
 * reward finishes successfully with the ad's network name. showAd() displays the ad only when it
 * is loaded and ready; otherwise it reports a dismissal.
 */
package ads.applovin.max

import app.interstitial.InterstitialAd
import app.net.BaseRequestBuilder
import app.tracking.AdRevenueTracker
import app.tracking.AppUtils.AdErrorCode as AppErrorCode
import app.tracking.AppLog
import android.app.Activity
import android.util.Log
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd

internal class MaxRewardedAdController private constructor(
    params: InterstitialAd.Params,
    private var adUnitId: String
) : BaseRequestBuilder(params, checkQuota = true) {

    class Builder(activity: Activity) : InterstitialAd.Builder(activity) {

        private var adUnitId: String? = null

        fun setKeys(enableKey: String, idKey: String) = apply {
            this.adUnitId = idKey
            this.setEnableKey(enableKey)
        }

        override fun build(): BaseRequestBuilder {
            return MaxRewardedAdController(
                params,
                adUnitId ?: ""
            ).start()
        }
    }

    private var rewardedAd: MaxRewardedAd? = null

    private val listener = object : MaxRewardedAdListener {
        override fun onAdClicked(ad: MaxAd) {
            Log.d("APPLOVIN_TAG_REWARDED_", "onAdClicked: ")
            onAdClicked2()
        }

        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            Log.d(
                "APPLOVIN_TAG_REWARDED_",
                "onAdDisplayFailed: error.message:${error.message}"
            )
            onAdError(error.toString())
            // A display failure ends the flow as unsuccessful after the error is reported.
            finish("unknown", success = false)
        }

        override fun onAdDisplayed(ad: MaxAd) {
            Log.d("APPLOVIN_TAG_REWARDED_", "onAdDisplayed: ")
            onAdShowed()
        }

        override fun onAdHidden(ad: MaxAd) {
            Log.d("APPLOVIN_TAG_REWARDED_", "onAdHidden: ")
            // Hiding the ad only signals dismissal; success is reported only through
            // onUserRewarded.
            onAdDismissed()
        }

        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            Log.d("APPLOVIN_TAG_REWARDED_", "onAdLoadFailed: error.message:${error.message}")

            onAdError(error.toString())
            finish("unknown", success = false)
        }

        override fun onAdLoaded(ad: MaxAd) {
            Log.d("APPLOVIN_TAG_REWARDED_", "onAdLoaded: ")
            // A null network name is replaced by a fixed marker so onAdLoaded2 always gets a
            // non-null string.
            onAdLoaded2(ad.networkName ?: "NETWORK_NAME_IS_NULL")
        }

        override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
            Log.d(
                "APPLOVIN_TAG_REWARDED_",
                "onUserRewarded: reward.label:${reward.label} -- reward?.amount:${reward.amount}"
            )
            // Granting the reward is the only path that finishes with success true.
            finish(ad.networkName, true)
        }
    }

    protected open fun resolveAdUnitId(): String = resolveAdId(adUnitId, adUnitId, logTag, true)

    override fun showAd(currentTag: String?) {
        if (!currentTag.isNullOrEmpty()) {
            AppLog.debug("tag : $currentTag")
        }
        if (getAdUnitKey().isNotEmpty()) {
            AppLog.debug("default tag : ${getAdUnitKey()}")
        }
        // The error is logged only when the default key is empty and no tag was passed; an
        // empty-string tag with an empty key logs nothing here.
        if (getAdUnitKey() == "" && currentTag == null) {
            AppLog.error(AppErrorCode.MISSING_TAG.message)
        }
        // If the ad is missing or not ready, the caller gets a dismissal instead of a show.
        if (rewardedAd == null || !rewardedAd!!.isReady) {
            onAdDismissed()
        } else {
            // A passed tag, even an empty one, is used as the placement over the default key.
            rewardedAd?.showAd(currentTag ?: getAdUnitKey(), activity)
        }
    }

    override fun isAdReady(): Boolean {
        return rewardedAd != null && rewardedAd!!.isReady
    }

    override fun requestAd() {
        // The listener is attached before loadAd() so load callbacks reach it.
        rewardedAd = MaxRewardedAd.getInstance(resolveAdUnitId(), activity)?.apply {
            setListener(listener)
        }
        // Revenue is multiplied by 1000 before onPaidRevenue; for example, 0.004 becomes 4.0.
        rewardedAd?.setRevenueListener { ad: MaxAd ->
            onPaidRevenue(value = ad.revenue * 1000)
            AdRevenueTracker.trackAdRevenue(ad)
        }
        rewardedAd?.loadAd()
    }
}
