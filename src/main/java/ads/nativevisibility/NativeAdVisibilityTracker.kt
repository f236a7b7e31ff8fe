/*
 * Decides whether two native ad containers in the foreground screen are shown or hidden, driven by
 * activity and fragment lifecycle callbacks. Resumed activities without fragments go straight to
 * updateNativeAdVisibility; for activities that have fragments, per-activity fragment callbacks
 * call it when a fragment starts, and restore the containers when a dialog fragment's view is
 * destroyed. Shared state (the current activity and fragment, the cached containers,
 * containersHidden and the global BaseAdView and InterstitialAd flags) carries decisions between
 * these calls. Every hide path goes through hideContainers, which also resets the global flags.
 */
package ads.nativevisibility

import ad.banner.ViewIds
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import app.ads2.BaseAdView
import app.interstitial.AdHostFragment
import app.interstitial.InterstitialAd
import app.support.PermissionHelper
import app.tracking.AppLog
import app.tracking.AppUtils

/**
 * Registers itself for activity callbacks on construction, so building one instance is enough to
 * start tracking.
 */
class NativeAdVisibilityTracker(
    application: Application,
    private val enabled: Boolean,
    private val disabledFragments: List<Class<*>>,
    private val disabledActivities: List<Class<*>>
) : Application.ActivityLifecycleCallbacks {

    /**
     * Activity of the last pass that was not ignored; with currentFragment, a repeat of the same
     * pair is skipped.
     */
    private var currentActivity: Activity? = null
    /**
     * Set on fragment resume, on hide, and at the end of a visible-or-gone pass; cleared after a
     * dialog restore.
     */
    private var currentFragment: Fragment? = null
    private var lastPausedActivity: Activity? = null
    /**
     * Time of the last pass that was not ignored, used for the 50 ms debounce.
     */
    private var lastCheckTime = 0L

    /**
     * Containers cached by the last pass so a dialog dismissal can restore them without an
     * activity lookup.
     */
    private var firstContainer: LinearLayout? = null
    private var secondContainer: LinearLayout? = null

    /**
     * True when the second container was VISIBLE just before a hide, so the dialog-dismiss handler
     * knows to show both again.
     */
    private var containersHidden = false

    /**
     * Guards against registering fragment callbacks twice for the same activity; entries are
     * removed on destroy.
     */
    private val registeredActivities = HashSet<Activity>()

    init {
        application.registerActivityLifecycleCallbacks(this)
        // Starting the clock here means a pass within 50 ms of construction is ignored.
        lastCheckTime = System.currentTimeMillis()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // No-op
    }

    override fun onActivityStarted(activity: Activity) {
        registerFragmentCallbacks(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        handleResumedActivity(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        lastPausedActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {
        // No-op
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // No-op
    }

    override fun onActivityDestroyed(activity: Activity) {
        registeredActivities.remove(activity)
    }

    private fun handleResumedActivity(activity: Activity) {
        // Skips the pass when the previously paused activity's class name contains that text,
        // ignoring case.
        if (lastPausedActivity?.javaClass?.simpleName?.contains("applovin", true) == true) return
        // Activities that host fragments are handled by the fragment callbacks instead.
        if (activity is AppCompatActivity && activity.supportFragmentManager.fragments.isNotEmpty()) return
        // Uses the last resumed fragment, which may belong to an earlier screen.
        updateNativeAdVisibility(activity, currentFragment)
    }

    private fun registerFragmentCallbacks(activity: Activity) {
        // Registration happens only if fragments already exist at start, and add returning false
        // blocks duplicates; the trailing true also covers child fragments.
        if (activity is AppCompatActivity && activity.supportFragmentManager.fragments.isNotEmpty() && registeredActivities.add(activity)) {
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
                object : FragmentManager.FragmentLifecycleCallbacks() {
                    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                        super.onFragmentResumed(fm, f)
                        AppLog.warning("onFragmentResumed : fragment : $f", "NATIVE_")
                        // Fragments start before they resume, so during onFragmentStarted this
                        // still holds the previous fragment.
                        currentFragment = f
                    }

                    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                        super.onFragmentStarted(fm, f)
                        // Host container fragments are skipped so only content fragments drive
                        // visibility.
                        if (isExcludedFragmentType(f)) return
                        AppLog.warning("onFragmentStarted : fragment : $f", "NATIVE_")
                        updateNativeAdVisibility(f.activity, f)
                    }

                    override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
                        super.onFragmentViewDestroyed(fm, f)
                        val dialogContext = firstContainer?.context

                        // Back from dialog state
                        if (f is DialogFragment) {
                            // Views are touched only while both containers are cached and their
                            // context is still usable.
                            if (firstContainer != null && secondContainer != null && AppUtils.isContextAvailable(dialogContext)) {
                                // Example: containers were visible when a dialog hid them, so
                                // containersHidden is true and both become VISIBLE again.
                                firstContainer?.visibility = if (containersHidden) {
                                    VISIBLE
                                } else {
                                    GONE
                                }

                                secondContainer?.visibility = if (containersHidden) {
                                    VISIBLE
                                } else {
                                    GONE
                                }
                                // Stays the inverse of the restore, so a restored screen leaves
                                // adsEnabled false.
                                BaseAdView.adsEnabled = !containersHidden
                                currentFragment = null
                                AppLog.warning("show/hide native containers after dialog dismiss> isvisible : ${secondContainer?.visibility == VISIBLE} / showHideNativeAd : ${BaseAdView.adsEnabled}", "NATIVE_")
                                return
                            }
                        }
                    }
                },
                true
            )
        }
    }

    private fun updateNativeAdVisibility(activity: Activity?, fragment: Fragment?) {
        // Equality is by reference; a null fragment matches a null currentFragment.
        val isSameActivityAndFragment = activity == currentActivity && fragment == currentFragment


        val nativeContainer =
            activity?.findViewById<LinearLayout>(ViewIds.nativeContainer)
        val nativeContainer2 =
            activity?.findViewById<LinearLayout>(ViewIds.nativeContainer2)


        val isDisabledActivity =
            activity != null && disabledActivities.contains(activity.javaClass)
        val isDisabledFragment =
            fragment != null && disabledFragments.contains(fragment.javaClass)
        val isFragmentDialog = fragment is DialogFragment

        val isTimeDifferenceMinimum = System.currentTimeMillis() - lastCheckTime < 50L

        // Any of these conditions ends the pass without touching state; lastCheckTime is not
        // updated, so the debounce window keeps its old start. Example: last pass at 1000 ms, call
        // at 1030 ms gives 30 < 50 and is ignored.
        val ignoreCase =
            (isSameActivityAndFragment || !AppUtils.isActivityAlive(activity) || isTimeDifferenceMinimum ||
                    nativeContainer2 == null || nativeContainer == null)

        if (ignoreCase) {
            AppLog.error("ignored native ad visibility case," +
                    " is for the time : ${isTimeDifferenceMinimum} / activity : $activity / fragment : $fragment", "NATIVE_")
            return
        }

        AppLog.warning("check native ad visibility fragment > $fragment activity : $activity", "NATIVE_")

        // From here both containers are known non-null, and the pass counts for the debounce.
        lastCheckTime = System.currentTimeMillis()
        val isFragmentNullOrCurrent = fragment == null || fragment == currentFragment
        val isActivityQualified = activity == currentActivity && isFragmentNullOrCurrent
        secondContainer = nativeContainer2
        firstContainer = nativeContainer

        if (isDisabledActivity || isDisabledFragment || isFragmentDialog) {
            // Only the dialog case records prior visibility; disabled screens store false so
            // dismissing a dialog later will not reshow them.
            containersHidden = !isDisabledActivity && !isDisabledFragment && nativeContainer2.visibility == VISIBLE
            hideContainers(nativeContainer, nativeContainer2, fragment, activity)
            AppLog.warning("disabled activity/fragment or fragment is dialog, so hide the containers" +
                    " > fragment : $fragment / activity : $activity", "NATIVE_")
            return
        }

        if (isActivityQualified) {
            // Consumes the permission flag once for the same screen, then resets it.
            if (PermissionHelper.resultReceived) { // if there was permission dialog showing ahead and currently closed and same page, handle by this condition
                // If the interstitial flag is off at that point, the containers are hidden before
                // returning.
                if(!InterstitialAd.isEnabled()){ // if inters already showed that time, hide containers
                    containersHidden = nativeContainer2.visibility == VISIBLE
                    hideContainers(nativeContainer,nativeContainer2,fragment,activity)
                    AppLog.error("after showing the inters, hide the containers in the same page", "NATIVE_")
                }

                AppLog.warning("after permission status, skip scenario", "NATIVE_")
                PermissionHelper.resultReceived = false
                return
            }
        }

        // Interstitial disabled means hide; hideContainers turns it back on for the next pass.
        if (!InterstitialAd.isEnabled()) {
            containersHidden = nativeContainer2.visibility == VISIBLE
            hideContainers(nativeContainer, nativeContainer2, fragment, activity)
            AppLog.error("after inters hide the containers", "NATIVE_")
            return
        }

        // InterstitialAd.isEnabled() is always true here, so the result depends only on
        // adsEnabled.
        val canShowNative = InterstitialAd.isEnabled() && BaseAdView.adsEnabled
        nativeContainer.visibility = if (canShowNative) VISIBLE else GONE
        nativeContainer2.visibility = if (canShowNative) VISIBLE else GONE

        AppLog.warning("can show native after inters: ${InterstitialAd.isEnabled()} / showHideNativeAd : ${BaseAdView.adsEnabled}", "NATIVE_")
        InterstitialAd.setEnabled(true)

        // Flips the shared flag, so the next pass that reaches this point computes the opposite
        // visibility.
        BaseAdView.adsEnabled = !BaseAdView.adsEnabled
        currentFragment = fragment
        currentActivity = activity
    }

    /**
     * Records the activity and fragment as current, so an immediate repeat for the same pair is
     * ignored.
     */
    private fun hideContainers(
        nativeAdContainer: LinearLayout,
        nativeAdContainer2: LinearLayout,
        fragment: Fragment?,
        activity: Activity?
    ) {
        // Hide both containers and reset the shared ad flags
        nativeAdContainer.visibility = GONE
        nativeAdContainer2.visibility = GONE

        // Both global flags end up true after any hide.
        BaseAdView.adsEnabled = true
        InterstitialAd.setEnabled(true)
        currentFragment = fragment
        currentActivity = activity

    }

    private fun isExcludedFragmentType(fragment: Fragment?): Boolean {
        return fragment is AdHostFragment || fragment is NavHostFragment
    }


    /**
     * Collects the exclusion lists; each setter replaces the previous list rather than appending,
     * and build constructs the self-registering tracker.
     */
    class Builder(private val application: Application) {
        private var enabled: Boolean = true
        private var disabledFragments: List<Class<*>> = emptyList()
        private var disabledActivities: List<Class<*>> = emptyList()

        fun setDisabledFragments(vararg fragments: Class<*>) = apply {
            disabledFragments = fragments.toList()
        }

        fun setDisabledActivities(vararg activities: Class<*>) = apply {
            disabledActivities = activities.toList()
        }

        fun build(): NativeAdVisibilityTracker {
            return NativeAdVisibilityTracker(
                application,
                enabled,
                disabledFragments,
                disabledActivities
            )
        }
    }
}
