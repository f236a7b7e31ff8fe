/*
 * Adapts BaseAdView for native placements. Subclasses supply getLayoutId and the view, and report
 * results through attachView, setNetworkName, onAdLoadFailed and onPaidRevenue, which forward to
 * BaseAdView's hooks. checkParams logs a blank enable key and then calls showAd, and activity
 * destruction is routed to destroy. The nested builder collects the key, format, layout and flags
 * for a subclass's build.
 */
package controller

import ad.format.AdFormat
import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import app.ads2.BaseAdView
import app.tracking.AppLog
import app.tracking.AppUtils.AdErrorCode
import callback.AdEventCallback
import callback.AdLoadListener

/**
 * A native ad placement: BaseAdView in one of the native formats, under the names the native
 * controllers use. checkParams starts the load.
 */
abstract class BaseAdController(
    activity: Activity,
    private val enableKey: String,
    layout: LinearLayout,
    protected val adFormat: AdFormat,
    adLoadListener: AdLoadListener?,
    protected val testMode: Boolean,
    private val callback: AdEventCallback?,
) : BaseAdView(activity, enableKey, layout, adLoadListener, false, false, callback, adFormat) {

    /**
     * Null until attachLayout runs, and then returned by getLayoutResId.
     */
    private var placeholderLayout: Int? = null

    abstract fun getLayoutId(): Int

    open fun destroy(currentActivity: Activity) {}

    override fun onActivityDestroyed2(currentActivity: Activity) = destroy(currentActivity)

    /** The layout that the placeholder shows while the ad loads (placeholder_type "layout"). */
    fun attachLayout(layoutResId: Int) {
        placeholderLayout = layoutResId
    }

    override fun getLayoutResId(): Int? = placeholderLayout

    fun checkParams(): BaseAdController {
        // A blank key is logged, yet showAd still runs.
        if (enableKey.isBlank()) AppLog.error(AdErrorCode.NULL_ENABLE_KEY.message, logTag)
        return showAd() as BaseAdController
    }

    protected fun attachView(view: View?) = updateAdView(view)

    protected fun setNetworkName(network: String) = onAdLoaded(network)

    protected fun onAdLoadFailed(error: String) = onAdError(error)

    /** [value] is the revenue scaled by 1000, as the full-screen ads report it. */
    protected fun onPaidRevenue(value: Double) {
        if (value > 0) {
            adHelper.addCumulativeRevenue(value / 1000)
            callback?.onRevenue(value, value / 1000)
        }
    }

    abstract class AdControllerBuilder(protected val activity: Activity) {
        /**
         * The private setter leaves setEnableKey as the only way to change the key.
         */
        protected var enableKey: String? = null
            private set
        /**
         * An empty layout by default, so a build without one still has a container.
         */
        protected var layout: LinearLayout = LinearLayout(activity)
        protected var testMode: Boolean = false
        protected var adLoadListener: AdLoadListener? = null
        private var adFormat: AdFormat? = null
        private var enabled = true

        fun setEnableKey(key: String) = apply { enableKey = key }

        fun setFormat(format: AdFormat) = apply { adFormat = format }

        fun setEnabled(enabled: Boolean) = apply { this.enabled = enabled }

        protected fun getAdFormat(): AdFormat? = adFormat

        abstract fun build(): BaseAdController
    }
}
