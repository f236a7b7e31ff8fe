/*
 * Loads an AppLovin MAX native ad into a view built from a format-specific layout and reports its
 * events through the base controller. The Builder collects the keys, tag and callback, and build()
 * hands them to the constructor and then to checkParams(). loadAd() creates a new loader and wires
 * it to the shared listener, the placement tag and the revenue listener. It then asks the loader
 * to fill a fresh view from createNativeAdView(), whose layout comes from getLayoutId() and so
 * from adFormat. When an ad loads, any ad held before it is destroyed before the new one is stored
 * and attached, and destroy() releases the loader before the base cleanup runs.
 */
package ads.applovin.max

import callback.AdEventCallback
import callback.AdLoadListener
import controller.BaseAdController
import ad.format.AdFormat
import app.tracking.AdRevenueTracker
import app.tracking.AppUtils.AdErrorCode as AppErrorCode
import app.tracking.AppLog
import android.app.Activity
import android.util.Log
import android.widget.LinearLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder

internal class MaxNativeAdController private constructor(
    activity: Activity,
    enableKey: String,
    private val adUnitId: String,
    adFormat: AdFormat,
    private val tag: String,
    layout: LinearLayout,
    testMode: Boolean,
    adLoadListener: AdLoadListener?,
    callback: AdEventCallback?
) :
    BaseAdController(activity, enableKey, layout, adFormat, adLoadListener, testMode, callback) {

    private var nativeAdLoader: MaxNativeAdLoader? = null
    private var nativeAd: MaxAd? = null

    class Builder(activity: Activity) : BaseAdController.AdControllerBuilder(activity) {

        private var adUnitId: String? = null
        private var tag: String? = null
        private var callback: AdEventCallback? = null

        fun setCallback(callback: AdEventCallback?): Builder = apply { this.callback = callback }

        /**
         * idKey becomes the MAX ad unit id, while enableKey goes to the base builder.
         */
        fun setKeys(enableKey: String, idKey: String) = apply {
            this.setEnableKey(enableKey)
            this.adUnitId = idKey
        }

        fun setTag(tag: String) = apply { this.tag = tag }

        /**
         * Missing values become empty strings, and a missing format becomes NATIVE_BANNER; the
         * result of checkParams() is what callers receive.
         */
        override fun build(): BaseAdController {
            return MaxNativeAdController(
                activity,
                enableKey ?: "",
                this.adUnitId ?: "",
                adFormat = getAdFormat() ?: AdFormat.NATIVE_BANNER,
                tag ?: "",
                this.layout,
                this.testMode,
                // the builder's load listener is handed to the controller
                adLoadListener = adLoadListener,
                callback = this.callback
            ).checkParams()
        }
    }

    /**
     * Shared by every loader that loadAd() creates; it forwards clicks and failures to the base
     * controller's hooks.
     */
    private var listener = object : MaxNativeAdListener() {
        override fun onNativeAdClicked(maxAd: MaxAd) {
            onAdClicked()
        }

        override fun onNativeAdLoadFailed(adUnitId: String, adError: MaxError) {
            Log.d("APPLOVIN_TAG_NATIVE_", "onNativeAdLoadFailed: error:${adError.message}")
            onAdLoadFailed("onFail : ${adError.message}")
        }

        override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, loadedAd: MaxAd) {

            // The previously loaded ad is destroyed through the current loader before its only
            // reference here is overwritten by the new ad.
            if (nativeAd != null) {
                nativeAdLoader?.destroy(nativeAd)
            }
            Log.d("APPLOVIN_TAG_NATIVE_", "onNativeAdLoaded: loaded")
            nativeAd = loadedAd
            attachView(nativeAdView)
            setNetworkName(loadedAd.networkName)
        }
    }

    private fun createNativeAdView(): MaxNativeAdView {
        // The binder is keyed by the layout that getLayoutId() picks from adFormat, and each
        // NativeAdViewIds entry maps one native asset to a view in that layout.
        val binder = MaxNativeAdViewBinder.Builder(getLayoutId().toInt()).run {
            setTitleTextViewId(NativeAdViewIds.TITLE)
            setBodyTextViewId(NativeAdViewIds.BODY)
            setAdvertiserTextViewId(NativeAdViewIds.ADVERTISER)
            setIconImageViewId(NativeAdViewIds.ICON)
            setMediaContentViewGroupId(NativeAdViewIds.MEDIA)
            setOptionsContentViewGroupId(NativeAdViewIds.OPTIONS)
            setCallToActionButtonId(NativeAdViewIds.CTA)
            build()
        }
        return MaxNativeAdView(binder, activity)
    }

    override fun loadAd() {
        nativeAdLoader = MaxNativeAdLoader(resolveAdUnitId(), activity).apply {
            setNativeAdListener(listener)
        }

        // A blank tag only logs an error, and the ad still loads with no placement set.
        if (tag.isBlank()) {
            AppLog.error(AppErrorCode.MISSING_TAG.message, suffix = logTag)
        } else {
            nativeAdLoader?.setPlacement(tag)
            AppLog.debug("tag : $tag", suffix = logTag)
        }

        // Revenue is scaled by 1000 before it reaches onPaidRevenue; for example, 0.0025 becomes
        // 2.5, and the raw ad also goes to the tracker.
        nativeAdLoader?.setRevenueListener { maxAd ->
            onPaidRevenue(maxAd.revenue * 1000)
            AdRevenueTracker.trackAdRevenue(maxAd)
        }
        nativeAdLoader?.loadAd(createNativeAdView())
    }

    /**
     * The loader is destroyed before the base controller's own cleanup for the activity.
     */
    override fun destroy(currentActivity: Activity) {
        nativeAdLoader?.destroy()
        super.destroy(currentActivity)
    }

    /**
     * The stored ad unit id fills both id arguments of resolveAdId, and loadAd() creates its
     * loader with the result.
     */
    protected open fun resolveAdUnitId(): String {
        return resolveAdId(adUnitId, adUnitId, logTag, true)
    }

    /**
     * Any format not listed here, including non-native ones, falls back to the LARGE layout.
     */
    override fun getLayoutId() = when (adFormat) {
        AdFormat.NATIVE_XL -> NativeAdLayouts.XL
        AdFormat.NATIVE_BANNER_LARGE -> NativeAdLayouts.BANNER_LARGE
        AdFormat.NATIVE_BANNER -> NativeAdLayouts.BANNER
        AdFormat.NATIVE_LARGE -> NativeAdLayouts.LARGE
        else -> NativeAdLayouts.LARGE
    }
}
