/*
 * Builds a banner once and caches it weakly, checking the cache before taking a lock on the
 * activity and again inside it.
 */
package app.ads

import banner.BannerBase
import ads.applovin.max.BannerAd.BannerAdBuilder
import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Volatile so that a banner stored on one thread is seen by the next unlocked read.
 */
@Volatile
private var cachedBanner: WeakReference<BannerBase>? = null

private fun getCachedBanner(): BannerBase? = cachedBanner?.get()

fun Activity.getBanner() = getCachedBanner() ?: synchronized(this) {
    getCachedBanner() ?: BannerAdBuilder(this).apply {
        withIds("enable_banner", "applovin_banner_id")
        withTag("main_banner")
        setEnabled(true)
        withImpressionListener(this@getBanner.obtainListener())
    }.build().also {
        cachedBanner = WeakReference(it)
    }
}
