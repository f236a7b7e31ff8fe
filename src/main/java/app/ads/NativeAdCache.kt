/*
 * Builds a large native ad controller once and caches it weakly, checking the cache again inside a
 * lock on the activity before building.
 */
package app.ads

import controller.BaseAdController
import ad.format.AdFormat
import resources.ColorRes
import ads.applovin.max.MaxNativeAdController
import android.app.Activity
import java.lang.ref.WeakReference

@Volatile
private var cachedNative: WeakReference<BaseAdController>? = null

private fun getCachedNative(): BaseAdController? = cachedNative?.get()


fun Activity.loadNativeAd() = getCachedNative() ?: synchronized(this) {
    getCachedNative() ?: MaxNativeAdController.Builder(this)
        .setKeys("exit_native_enabled", "applovin_native_large_id")
        .setTag("main_native_xl")
        .setCallback(obtainListener())
        .setFormat(AdFormat.NATIVE_XL)
        .setEnabled(true)
        .build()
        .apply {
            // The layout is attached and the cache set inside apply, so a cached controller
            // already has its layout.
            attachLayout(ColorRes.exitNative)
            cachedNative = WeakReference(this)
        }
}
