/*
 * Builds ad objects for the activity and shows the interstitial held in a module-level weak
 * reference. loadInterstitial fills that reference and showInterstitial reads it, so showing has
 * an effect only after an ad has been loaded and is still held elsewhere.
 */
package app.ads

import ads.applovin.max.AppOpenAd.AppOpenAdBuilder
import ads.applovin.max.InterstitialAd.InterstitialAdBuilder
import app.interstitial.AppOpenAd
import app.interstitial.InterstitialAd
import app.util.isFirstSession
import android.app.Activity
import java.lang.ref.WeakReference

private var cachedInterstitial: WeakReference<InterstitialAd>? = null

private fun getCachedInterstitial(): InterstitialAd? = cachedInterstitial?.get()

/**
 * When nothing is cached (or the show call yields null), either branch runs the action at once so
 * the caller's flow goes on. Immediate calls use showWithAction, while others go through
 * displayOne2 with the inters_freq key.
 */
fun showInterstitial(action: Runnable? = null, tag: String? = null, immediate: Boolean = false) {
    if (immediate) {
        getCachedInterstitial()
            ?.showWithAction(action, tag) ?: action?.run()
    } else {
        getCachedInterstitial()
            ?.displayOne2("inters_freq", action, tag)
            ?: action?.run()
    }
}


fun Activity.loadAppOpenAd(): AppOpenAd {
    return AppOpenAdBuilder(this).apply {
        withIds(
            "open_ad_enabled",
            if (isFirstSession(this@loadAppOpenAd)) "applovin_inters_id" else "applovin_open_ad_id"
        )
        setTag("app_open")
        setListener2(this@loadAppOpenAd.obtainListener())
    }.build()
}

fun Activity.loadInterstitial(enableKey: String = "inters_enabled", tag: String = "main_inters"): InterstitialAd {
    // A cached ad is returned as is, so enableKey and tag apply only when a new ad is built.
    return getCachedInterstitial() ?: InterstitialAdBuilder(this).apply {
        withIds(enableKey, "applovin_inters_id")
        setTag(tag)
        setListener2(this@loadInterstitial.obtainListener())
    }.build().also {
        cachedInterstitial = WeakReference(it)
    }
}

fun Activity.loadOnboardingInterstitial(): InterstitialAd {
    return InterstitialAdBuilder(this).apply {
        withIds("onboarding_inters_enabled", "applovin_inters_id")
        setTag("onboarding_inters")
        setListener2(this@loadOnboardingInterstitial.obtainListener())
    }.build()
}
