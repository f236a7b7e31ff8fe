package banner

import ad.format.AdFormat
import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import app.ads2.BaseAdView
import callback.AdEventCallback
import callback.AdLoadListener

/**
 * A banner placement: BaseAdView with the BANNER format, under the names the banner controllers
 * use. Reading [bannerView] starts the load.
 */
abstract class BannerBase(
    activity: Activity,
    enableKey: String,
    layout: LinearLayout?,
    listener: AdLoadListener?,
    fullWidth: Boolean,
    inline: Boolean,
    private val impressionListener: AdEventCallback?,
) : BaseAdView(activity, enableKey, layout, listener, fullWidth, inline, impressionListener, AdFormat.BANNER) {

    protected abstract fun load()

    override fun loadAd() = load()

    open fun onDestroy(currentActivity: Activity) {}

    override fun onActivityDestroyed2(currentActivity: Activity) = onDestroy(currentActivity)

    protected val adKey: String get() = logTag

    /** Loads the banner (when its placement is on) and gives it back. */
    val bannerView: BaseAdView get() = showAd()

    protected fun addView(view: View?) = updateAdView(view)

    protected fun onAdLoadFailed(error: String) = onAdError(error)

    protected fun onAdDisplayed() = onAdOpened()

    protected fun onAdHidden() = onAdClosed()

    /** [value] is the revenue scaled by 1000, as the full-screen ads report it. */
    protected fun addRevenue(value: Double) {
        if (value > 0) {
            adHelper.addCumulativeRevenue(value / 1000)
            impressionListener?.onRevenue(value, value / 1000)
        }
    }

    abstract class BannerBuilderBase(activity: Activity) : BaseAdView.Builder(activity) {
        protected var enableKey: String?
            get() = _placementKey
            set(value) {
                _placementKey = value
            }
        protected val layout: LinearLayout? get() = container
        protected var inline = false

        fun setEnabled(enabled: Boolean) = apply { setFlag(enabled) }

        /** The load listener a banner gets when its builder names none. */
        protected fun applyDefaults(): AdLoadListener? = networkConfig

        abstract fun build(): BannerBase
    }
}
