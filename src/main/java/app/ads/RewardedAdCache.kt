/*
 * Builds a rewarded ad controller, caches it weakly, and shows it with a callback that receives
 * whether the reward was earned.
 */
package app.ads

import app.callback.ResultListener
import ads.applovin.max.MaxRewardedAdController
import app.interstitial.InterstitialAd
import app.net.BaseRequestBuilder
import app.tracking.AppLog
import android.app.Activity
import java.lang.ref.WeakReference

private var cachedRewarded: WeakReference<BaseRequestBuilder>? = null

private fun getCachedRewarded(): BaseRequestBuilder? = cachedRewarded?.get()


/**
 * A cached controller is returned as is, so enableKey applies only when a new one is built.
 */
fun Activity.loadRewarded(enableKey: String = "enable_rewarded") = getCachedRewarded()
    ?: MaxRewardedAdController.Builder(this).apply {
        setKeys(enableKey, "applovin_rewarded_id")
        setTag("main_rewarded_inters")
        setListener2(this@loadRewarded.obtainListener())
    }.build()
        .also { cachedRewarded = WeakReference(it) }


fun showRewarded(rewarded: (isRewarded: Boolean) -> Unit) {
    val inters: InterstitialAd? = getCachedRewarded()
    getCachedRewarded()?.setListener(object : ResultListener {
        override fun onResult(isRewarded: Boolean) {
            AppLog.debug("onRewarded() isRewarded : $isRewarded", this::class.java.simpleName)
            rewarded(isRewarded)
        }
    })
    // If nothing is cached, the callback gets false at once and a warning is logged, so the caller
    // still gets an answer.
    inters?.show() ?: onRewardedFailed(rewarded)
}

private fun onRewardedFailed(rewarded: (isRewarded: Boolean) -> Unit) {
    rewarded(false)
    AppLog.warning("showRewardedAd() rewardedAd is empty")
}
