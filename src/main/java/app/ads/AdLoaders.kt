package app.ads

import ads.applovin.max.MaxAppOpenAdController
import ads.applovin.max.MaxInterstitialAdController
import app.interstitial.AppOpenAd
import app.interstitial.InterstitialAd
import app.util.isFirstSession
import android.app.Activity
import java.lang.ref.WeakReference

private var cachedInterstitial: WeakReference<InterstitialAd>? = null

private fun getCachedInterstitial(): InterstitialAd? = cachedInterstitial?.get()

/**
 * If no interstitial is cached, the action runs at once, so the caller's flow always continues.
 */
fun showInterstitial(action: Runnable? = null, tag: String? = null, immediate: Boolean = false) {
    // An immediate call skips the "inters_freq" frequency limit.
    if (immediate) {
        getCachedInterstitial()
            ?.showWithAction(action, tag) ?: action?.run()
    } else {
        getCachedInterstitial()
            ?.showWithFrequency("inters_freq", action, tag)
            ?: action?.run()
    }
}


/**
 * Not cached, so every call builds a new controller. On the first session, the interstitial id is
 * used as the unit id.
 */
fun Activity.loadAppOpenAd(): AppOpenAd {
    return MaxAppOpenAdController.Builder(this).apply {
        withIds(
            "open_ad_enabled",
            if (isFirstSession(this@loadAppOpenAd)) "applovin_inters_id" else "applovin_open_ad_id"
        )
        withTag("app_open")
        withListener(AdFactory.obtainListener(this@loadAppOpenAd))
    }.build()
}

/**
 * When an interstitial is already cached, it is returned as is and enableKey and tag have no
 * effect.
 */
fun Activity.loadInterstitial(enableKey: String = "inters_enabled", tag: String = "main_inters"): InterstitialAd {
    return getCachedInterstitial() ?: MaxInterstitialAdController.Builder(this).apply {
        withIds(enableKey, "applovin_inters_id")
        withTag(tag)
        withListener(AdFactory.obtainListener(this@loadInterstitial))
    }.build().also {
        cachedInterstitial = WeakReference(it)
    }
}

/**
 * Never cached, so it does not replace the main interstitial used by showInterstitial.
 */
fun Activity.loadOnboardingInterstitial(): InterstitialAd {
    return MaxInterstitialAdController.Builder(this).apply {
        withIds("onboarding_inters_enabled", "applovin_inters_id")
        withTag("onboarding_inters")
        withListener(AdFactory.obtainListener(this@loadOnboardingInterstitial))
    }.build()
}
