/*
 * Drives one banner or native ad slot. A subclass starts a network request in loadAd and reports
 * back through onAdLoaded, onAdError and updateAdView, and this base class places the returned
 * view into a caller-supplied LinearLayout. showAd checks the placement key and the ad switches,
 * prepares an inner layout, stamps a start time and calls loadAd. When a view arrives, loadIfReady
 * and updateContainer move it into the inner layout, size it, report the load time once and
 * publish a Status. The fields adLoaded, adView and container carry state between these calls.
 */
package app.ads2

import ad.banner.BaseBannerAd
import ad.banner.R
import ad.format.AdFormat
import callback.AdEventCallback
import callback.AdLoadListener
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import app.tracking.AppLog
import app.tracking.AppUtils
import app.tracking.AppUtils.AdErrorCode
import extensions.removeFromParent
import java.util.Locale

abstract class BaseAdView(
    activity: Activity,
    private val placementKey: String?,
    private var container: LinearLayout?,
    listener: AdLoadListener?,
    private val fullWidth: Boolean,
    private val withBackground: Boolean,
    private val loadCallback: AdEventCallback?,
    protected val adType: AdFormat,
) : BaseBannerAd(activity) {

    /**
     * Every format other than BANNER, NATIVE_XL included, gets the NATIVE_ prefix, so a banner in
     * an activity class named MainActivity logs under BANNER_MainActivity.
     */
    private val typePrefix = if (adType == AdFormat.BANNER) "BANNER_" else "NATIVE_"
    protected val logTag: String = typePrefix + activity.javaClass.simpleName
    /**
     * Holds the latest Status, starting with nothing hidden and no response; it is written through
     * value, which LiveData requires to happen on the main thread.
     */
    private val status = MutableLiveData(Status(false, false))
    /**
     * Set to true after a success and after an error alike, and no code here resets it, so later
     * calls treat the slot as having answered.
     */
    private var adLoaded = false
    private var adView: View? = null
    /**
     * Only ever set to true, so the retry after an error in onRefresh runs at most once per
     * instance.
     */
    private var autoRefreshing = false

    /**
     * Load time in milliseconds supplied by a subclass; zero means there is nothing to report.
     */
    private var loadDuration = 0.0
    private var durationReported = false

    protected abstract fun loadAd()

    protected open fun onLoadStart() {}

    /**
     * Marks the slot as answered and hides the container; the event name comes from the format,
     * for example ad_error_banner, and the elapsed value returned is only logged.
     */
    protected fun onAdError(error: String) {
        val outPID = "ad_error_${adType.name.lowercase(Locale.ROOT)}"
        val timeSinceStart = reportElapsed(outPID)
        adLoaded = true
        setVisibility(View.GONE)
        logInfo("error : $error , $outPID" + " timePassed : " + timeSinceStart)
    }

    protected open fun setLoadDuration(ms: Double) {
        loadDuration = ms
    }

    /**
     * Runs the onLoadStart hook first, then resets the start time so the next measurement begins
     * at this success; the container is shown only when settings enable ads.
     */
    protected fun onAdLoaded(network: String) {
        val outPID = "ad_loaded_${adType.name.lowercase(Locale.ROOT)}"
        onLoadStart()
        val timeSinceStart = reportElapsed(outPID)
        setStartTime(System.currentTimeMillis())
        adLoaded = true
        setVisibility(if (settings.isAdsEnabled) View.VISIBLE else View.GONE)
        logInfo("loaded : $network , $outPID" + " timePassed : " + timeSinceStart)
    }

    protected fun onAdOpened() = logDebug("adOpened")

    protected fun onAdClicked() = logDebug("ad clicked")

    protected fun onAdClosed() = logDebug("adClosed")

    private fun logInfo(message: String) = AppLog.error(message, logTag)

    private fun logDebug(message: String) = AppLog.warning(message, logTag)

    /**
     * Re-read on each access, so it follows whatever isEnabled returns at that moment.
     */
    protected val isDisabled: Boolean
        get() = isEnabled(placementKey, logTag)

    /**
     * Builds the inner layout only when the outer container has no children; otherwise it reuses
     * the first child, which becomes null if that child is not a LinearLayout, and then the ad is
     * detached but not re-added.
     */
    private fun updateContainer() {
        val newContainer: View?
        if (container != null && container!!.childCount == 0) {
            newContainer = createAdContainer(adType, withBackground)
            if (withBackground) {
                newContainer.setBackgroundResource(R.drawable.ad_container_background)
            }
            container?.removeAllViews()
            container?.addView(newContainer)
        } else {
            newContainer = (if (container != null) container!!.getChildAt(0) else null) as? LinearLayout
        }
        val ad = this.adView
        if (ad != null) {
            // Detaching first is required because Android refuses to add a View that still has a
            // parent.
            ad.removeFromParent()
            val layout = newContainer as LinearLayout?
            layout?.removeAllViews()
            layout?.addView(ad)
            if (adType == AdFormat.BANNER || adType == AdFormat.NATIVE_XL) {
                // Only a BANNER in full-width or debug mode gets the fixed banner_height; a
                // NATIVE_XL wraps its content, and other formats keep their current layout params.
                val height = if ((fullWidth || debugMode) && adType == AdFormat.BANNER) {
                    activity.resources.getDimensionPixelSize(R.dimen.banner_height)
                } else {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                }
                layout?.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    height,
                )
            }
            // Reports once per instance: a loadDuration of 1500 ms is passed on as 1.5 seconds.
            if (loadDuration > 0 && !durationReported) {
                val seconds = loadDuration / 1000
                adHelper.reportLoadTime(seconds)
                loadCallback?.onLoadTime(loadDuration, seconds)
                durationReported = true
            }
            status.value = Status(false, true)
        }
        val group = newContainer as LinearLayout?
        if (group != null && group.childCount == 0 && adLoaded) {
            group.removeFromParent()
            group.removeAllViews()
            status.value = Status(true, true)
        }
    }

    /**
     * Hiding always leaves the status at Status(true, true); other values only change the
     * container.
     */
    protected fun setVisibility(visibility: Int) {
        if (visibility == View.GONE) {
            if (adView != null && adView?.parent != null) {
                status.value = Status(false, true)
            }
            status.value = Status(true, true)
        }
        container?.visibility = visibility
    }

    /**
     * Returns quietly if the activity is no longer alive; otherwise it repeats the checks from
     * showAd before adopting the new container and activity.
     */
    private fun loadIfReady(activity: Activity, container: LinearLayout?) {
        if (!AppUtils.isActivityAlive(activity)) {
            return
        }
        if (placementKey == null) {
            AppLog.error(AdErrorCode.NULL_ENABLE_KEY.message, logTag)
            return
        }
        // && binds tighter than ||, so the slot is hidden when settings disable ads, or when
        // isDisabled is false and hasAdType returns true.
        if (!isDisabled && hasAdType(placementKey) || !settings.isAdsEnabled) {
            setVisibility(View.GONE)
            return
        }
        this.container = container
        updateActivity(activity)
        if (this.container != null) {
            adView?.let { it.removeFromParent() }
            updateContainer()
        }
    }

    /**
     * Returns this on every path; loadAd runs only after both checks pass, the container is
     * prepared and the start time is set.
     */
    protected fun showAd(): BaseAdView {
        if (placementKey == null) {
            AppLog.error(AdErrorCode.NULL_ENABLE_KEY.message, logTag)
            return this
        }
        if (!isDisabled && hasAdType(placementKey) || !settings.isAdsEnabled) {
            setVisibility(View.GONE)
            return this
        }
        updateContainer()
        setStartTime(System.currentTimeMillis())
        loadAd()
        return this
    }

    /**
     * Requests again once when an earlier error left the layout GONE and the remote flag
     * refresh_failed_banners_once is on, then moves any current view into the given layout.
     */
    fun onRefresh(activity: Activity, layout: LinearLayout?) {
        val refreshOnFail = settings.getBooleanValue("refresh_failed_banners_once")
        if (!autoRefreshing && adLoaded && layout != null && layout.visibility == View.GONE && refreshOnFail) {
            autoRefreshing = true
            logDebug("Autorefreshing after ERROR")
            showAd()
        }
        loadIfReady(activity, layout)
    }

    protected fun updateAdView(adView: View?) {
        this.adView = adView
        loadIfReady(activity, container)
    }

    data class Status(private val hiddenLayout: Boolean, private val anyResponse: Boolean)

    abstract class Builder(
        protected val activity: Activity,
    ) {
        protected var container: LinearLayout? = null
            private set
        protected var _placementKey: String? = null
        protected var _flag: Boolean = false
            private set

        /**
         * Always null in this class.
         */
        protected val networkConfig: AdLoadListener?
            get() = null

        fun setFlag(flag: Boolean): Builder {
            _flag = flag
            return this
        }
    }

    companion object {
        var adsEnabled: Boolean = true
    }
}
