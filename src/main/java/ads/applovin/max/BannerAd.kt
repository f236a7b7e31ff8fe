/*
 * Shows an AppLovin MAX banner inside the app's banner base class. load registers lifecycle
 * callbacks, creates a MaxAdView for the resolved unit id, attaches the listener, sets the
 * placement from the tag and starts loading. The view is added to the layout only when the SDK
 * reports a successful load. SDK events are forwarded to the base-class hooks, and onDestroy
 * releases the view. BannerAdBuilder collects keys, the tag and the impression listener, and
 * returns the banner view of the constructed ad.
 */
package ads.applovin.max

import android.app.Activity
import android.util.Log
import android.widget.LinearLayout
import banner.BannerBase
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import callback.AdEventCallback
import callback.AdLoadListener
import app.tracking.AdRevenueTracker
import app.tracking.AppLog
import app.tracking.AppUtils

class BannerAd(
    activity: Activity,
    enableKey: String,
    private val idKey: String,
    private val tag: String,
    layout: LinearLayout?,
    inline: Boolean,
    interstitialAdListener: AdLoadListener?,
    impressionListener: AdEventCallback?,

    ) :
    BannerBase(activity, enableKey, layout, interstitialAdListener, true, inline, impressionListener) {


    /**
     * Created anew in each call to load. It is null until load runs, so the calls on it are
     * skipped before then.
     */
    private var adView: MaxAdView? = null
    private val listener: MaxAdViewAdListener =
        object : MaxAdViewAdListener {

            // Display failures are only logged and do not reach the base class.
            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                Log.e("APPLOVIN_TAG_BANNER_", "onAdDisplayFailed: error?.message:" + error.message)
            }

            override fun onAdClicked(ad: MaxAd) {
                Log.d("APPLOVIN_TAG_BANNER_", "onAdClicked: ")
                this@BannerAd.onAdClicked()
            }

            override fun onAdLoaded(ad: MaxAd) {
                Log.d("APPLOVIN_TAG_BANNER_", "onAdLoaded: ")
                val networkName = ad.networkName
                // A null network name is replaced by a fixed marker string so the base hook always
                // receives a non-null value.
                this@BannerAd.onAdLoaded(networkName ?: "NETWORK_NAME_IS_NULL")
                // The view joins the hierarchy only after a successful load, so a failed load
                // leaves the layout without a banner.
                addView(adView)
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                Log.e("APPLOVIN_TAG_BANNER_", "onAdLoadFailed: error?.message:" + error.message)
                this@BannerAd.onAdLoadFailed(error.message.toString())
            }

            override fun onAdDisplayed(ad: MaxAd) {
                Log.d("APPLOVIN_TAG_BANNER_", "onAdDisplayed: ")
                this@BannerAd.onAdDisplayed()
            }

            override fun onAdHidden(ad: MaxAd) {
                this@BannerAd.onAdHidden()
            }

            // Collapse and expand events are only logged.
            override fun onAdCollapsed(ad: MaxAd) {
                Log.d("APPLOVIN_TAG_BANNER_", "onAdCollapsed: ")
            }

            override fun onAdExpanded(ad: MaxAd) {
                Log.d("APPLOVIN_TAG_BANNER_", "onAdExpanded: ")
            }


        }

    override fun load() {
        // Each call to load registers the base class's lifecycle callbacks with the application.
        activity.application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        adView = MaxAdView(getAdUnitId(), activity)
        adView?.setListener(listener)
        // A blank tag, including the builder's default "", logs a missing-tag error and leaves the
        // placement unset.
        if (tag?.isBlank() == true) {
            AppLog.error(AppUtils.AdErrorCode.MISSING_TAG.message, adKey)
        } else {
            adView?.setPlacement(tag)
        }

        adView?.setRevenueListener { maxAd -> trackRevenue(maxAd) }

        // Load the ad
        adView?.loadAd()

    }

    override fun onDestroy(currentActivity: Activity) {
        // The SDK view is destroyed before the base class handles its own teardown.
        adView?.destroy()
        super.onDestroy(currentActivity)
    }

    /**
     * tracks [ad] revenue.
     */
    private fun trackRevenue(ad: MaxAd) {
        // Revenue is scaled by 1000, e.g. 0.004 becomes 4.0, and is then passed to the shared
        // revenue tracker.
        addRevenue(ad.revenue * 1_000)
        AdRevenueTracker.track(ad)
    }

    protected fun getAdUnitId(): String = resolveAdId(idKey, idKey, adKey, true)

    class BannerAdBuilder constructor(activity: Activity) :
        BannerBase.BannerBuilderBase(activity) {

        private var adUnitIdKey: String? = null
        // Defaults to "", which makes load log the missing-tag error unless withTag is called.
        private var tag: String = ""
        private var impressionListener: AdEventCallback? = null
        override fun build(): BannerBase {
            val ad: BannerAd =
                BannerAd(
                    activity,
                    enableKey ?: "",
                    adUnitIdKey ?: "",
                    tag,
                    layout,
                    inline,
                    run {
                        // applyDefaults runs while the constructor arguments are evaluated, before
                        // the banner is created. The block then yields null, so no load listener
                        // is passed.
                        applyDefaults()
                        null
                    },
                    impressionListener
                )
            // The caller gets the ad's banner view cast to BannerBase, not the BannerAd itself.
            return ad.bannerView as BannerBase
        }

        fun withImpressionListener(impressionListener: AdEventCallback) =
            apply { this.impressionListener = impressionListener }

        /**
         * Sets enable and id ad unit keys to resolve the ad id.
         */
        fun withIds(enableKey: String, idKey: String): BannerAdBuilder {
            // Both keys are kept on the builder. enableKey falls back to "" at build time, and
            // idKey does the same.
            this.enableKey = enableKey
            this.adUnitIdKey = idKey
            return this
        }

        fun withTag(tag: String): BannerAdBuilder {
            this.tag = tag
            return this
        }
    }
}
