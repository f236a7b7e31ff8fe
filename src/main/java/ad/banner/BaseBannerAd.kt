/*
 * Runs banner-style ads for one Activity and follows it through application-level lifecycle
 * callbacks. Resume, pause and stop events from every activity go to the subclass hooks. Destroy
 * goes to its hook only for an activity of the tracked class, which also ends the registration.
 * Subclasses read remote config through settings to decide whether an ad is on and which id to
 * use. They build a sized container with an optional shimmer placeholder, and they report time
 * elapsed since sessionStartMillis, which setStartTime can reset.
 */
package ad.banner

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.content.res.Resources
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.ads2.ConfigValues
import app.tracking.AppLog
import app.tracking.AppUtils
import app.tracking.AppUtils.AdErrorCode
import app.tracking.TrackerPrefs
import ad.format.AdFormat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

abstract class BaseBannerAd(activity: Activity) {

    /**
     * Replaced only by updateActivity, which moves the lifecycle registration along with it.
     */
    protected var activity = activity
        private set
    protected val debugMode = AppUtils.isDebuggable(activity)
    protected val logTagPrefix = "SAMPLEAPPS_"
    protected val settings = ConfigValues.getInstance(activity)
    private var sessionStartMillis = System.currentTimeMillis()

    /**
     * Lazy, so it is resolved from whichever activity is current at first access, possibly one set
     * by updateActivity.
     */
    protected val adHelper by lazy { TrackerPrefs.getInstance(this.activity) }

    /**
     * Called for every activity in the application, not only the tracked one, so overrides must
     * check which activity they got.
     */
    protected open fun onActivityResumed2(currentActivity: Activity) {}
    protected open fun onActivityPaused2(currentActivity: Activity) {}
    protected open fun onActivityDestroyed2(currentActivity: Activity) {}
    protected open fun onActivityStopped2(currentActivity: Activity) {}

    /**
     * One object per instance; every register and unregister passes this same object so that
     * removal matches.
     */
    protected val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(p0: Activity, p1: Bundle?) {}
        override fun onActivityStarted(p0: Activity) {}
        override fun onActivitySaveInstanceState(p0: Activity, p1: Bundle) {}
        override fun onActivityResumed(currentActivity: Activity)   { onActivityResumed2(currentActivity)  }
        override fun onActivityPaused(currentActivity: Activity)    { onActivityPaused2(currentActivity)  }
        override fun onActivityStopped(currentActivity: Activity)   { onActivityStopped2(currentActivity)  }
        override fun onActivityDestroyed(currentActivity: Activity) {
            // Matched by class, not instance, so destroying any activity of the tracked class ends
            // the tracking.
            if (AppUtils.isSameActivityClass(this@BaseBannerAd.activity, currentActivity)) {
                onActivityDestroyed2(currentActivity)
                this@BaseBannerAd.activity.application.unregisterActivityLifecycleCallbacks(this)
            }
        }
    }

    init {
        activity.application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        activity.application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        // In debuggable builds construction fails unless this string resource reads exactly
        // "true"; other builds skip the check.
        if (this.debugMode && activity.getString(ToastMessages.overrideFlag) != "true") {
            throw IllegalAccessError("Where is the override-xx module?")
        }
    }

    /**
     * Returning a layout resource here is what lets the "layout" placeholder type inflate a view.
     */
    protected open fun getLayoutResId(): Int? = null

    /**
     * An empty or "none" placeholder_type adds nothing; "fill" adds a blank text view; "layout"
     * inflates getLayoutResId; any other value adds nothing when a layout resource exists.
     */
    private fun addPlaceholder(layout: LinearLayout) {
        val type = settings.getStringValue("placeholder_type")
        if (type.isEmpty()) { return }
        if (type == "none") { return }

        val placeholder = PlaceholderShimmerLayout(activity)
        placeholder.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val layoutRes: Int? = getLayoutResId()
        // Without a layout resource every placeholder type falls back to the filled view
        when {
            type == "fill" || layoutRes == null -> {
                val textView = TextView(activity)
                textView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                placeholder.addView(textView)
            }
            type == "layout" -> {
                // layoutRes is non-null here because the null case matched the branch above;
                // attachToRoot is false so the overridden addView below can gray the inflated
                // children.
                val view = LayoutInflater.from(activity).inflate(layoutRes!!, placeholder, false)
                placeholder.addView(view)
            }
            else    -> return
        }
        layout.addView(placeholder)
    }

    /**
     * Heights are in dp. For example, BANNER is 50 on a 640 dp tall screen and 90 on an 800 dp
     * one. NATIVE_XL takes a third of the height with integer division, so 1000 dp gives 333.
     */
    private fun adHeightFor(adType: AdFormat, anchoredBanner: Boolean): Float {
        return when(adType) {
            AdFormat.BANNER                 -> if (screenHeightDp <= 720) 50f else 90f
            AdFormat.NATIVE_BANNER          -> if (anchoredBanner) 91f  else 84f
            AdFormat.NATIVE_BANNER_LARGE    -> if (anchoredBanner) 126f else 120f
            AdFormat.NATIVE_LARGE           -> if (anchoredBanner) 195f else 190f
            AdFormat.NATIVE_XL              -> (screenHeightDp / 3).toFloat()
        }
    }

    private val screenHeightDp: Int
        get() {
            // System resources give the full display height, independent of the activity's window;
            // for example, 2400 px at density 3.0 gives 800 dp.
            val displayMetrics = Resources.getSystem().displayMetrics
            val heightPx = displayMetrics.heightPixels
            val density = displayMetrics.density
            return (heightPx / density).roundToInt()
        }

    /**
     * A null key logs an error and counts as enabled; otherwise the config flag is returned,
     * forced to false whenever isAdsEnabled is off.
     */
    protected fun isEnabled(key: String?, logPrefix: String): Boolean {
        if (key == null) {
            AppLog.error(AdErrorCode.NULL_ENABLE_KEY.message, logPrefix)
            return true
        }
        var enabled = settings.getBooleanValue(key)
        if (!settings.isAdsEnabled) {
            enabled = false
        }
        AppLog.debug("enabled $enabled", logPrefix)
        return enabled
    }

    /**
     * A null key falls back to testId. Debuggable builds use testId unless placeholderIcon is set.
     * The log compares the final id with testId, so a config value equal to testId is also
     * reported as a test id.
     */
    protected fun resolveAdId(adIdKey: String?, testId: String, logPrefix: String, placeholderIcon: Boolean): String {
        if (adIdKey == null) {
            AppLog.error(AdErrorCode.NULL_ID_KEY.message, logPrefix)
            return testId
        }
        var adId = settings.getStringValue(adIdKey)
        if (debugMode && !placeholderIcon) {
            adId = testId
        }
        AppLog.debug(if (adId == testId) "loaded ad with test Id!" else "loaded ad with real id !", logPrefix)
        return adId
    }

    protected fun hasAdType(enableKey: String) =
        settings.getValueInfo(enableKey).getSource() == 2

    protected fun updateActivity(act: Activity) {
        // A new instance of the same activity class keeps the old reference; only a different
        // class switches it and moves the registration.
        if (!AppUtils.isSameActivityClass(activity, act)) {
            activity.application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
            activity = act
            activity.application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        }
    }

    protected fun reportElapsed(prefix: String): Long {
        val elapsed = System.currentTimeMillis() - sessionStartMillis
        // Elapsed time is clamped to 0 through 2 minutes. A negative value becomes 0, and 150000
        // ms becomes 120000. The clamped value is both logged as "time2" under an event named by
        // prefix and returned.
        var duration = if (elapsed < TimeUnit.MINUTES.toMillis(2)) {
            if (elapsed >= 0) elapsed else 0L
        } else {
            TimeUnit.MINUTES.toMillis(2)
        }
        Firebase.analytics.logEvent(
            prefix,
            bundleOf("time2" to duration)
        )
        return duration
    }

    /**
     * The height from adHeightFor is converted to pixels, and the placeholder is added last, so it
     * is the only child when the container is returned.
     */
    protected fun createAdContainer(adType: AdFormat, anchoredBanner: Boolean): LinearLayout =
        LinearLayout(activity).apply {
            orientation = LinearLayout.HORIZONTAL
            setBackgroundColor(ContextCompat.getColor(activity, AdColors.containerBackground))
            gravity = Gravity.CENTER
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, AppUtils
                    .dpToPx(activity, adHeightFor(adType, anchoredBanner))
            )
            removeAllViews()
            addPlaceholder(this)
        }

    /**
     * The value should come from System.currentTimeMillis, since reportElapsed subtracts it from
     * that clock.
     */
    protected fun setStartTime(time: Long) {
        sessionStartMillis = time
    }

    companion object
}
