/*
 * Starts the Adjust SDK through a builder at application start and reports revenue and screen
 * events to Adjust and Firebase Analytics. The companion holds process-wide helpers. CPM events
 * fire for every threshold at or below an ad's CPM, and each call then checks cumulative-revenue
 * thresholds read from remote config keys. Home events are driven by revenue values stored in
 * TrackerPrefs. The lifecycle callbacks forward pause and resume to Adjust, log screen views, run
 * an average-time tracker and send its events. In a debuggable build where Selnodex resolves,
 * setEnabled(true) must be called before Builder.start, or start throws.
 */
package tracking.adjust

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.ads2.ConfigValues
import app.config.RemoteConfigHolder
import app.interstitial.InterstitialAd
import app.intro.IntroActivity
import app.timing.AverageTimeTracker
import app.tracking.AppLog
import app.tracking.AppUtils
import app.tracking.TrackerPrefs
import com.selnodex.Selnodex
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.LogLevel
import com.adjust.sdk.OnAttributionChangedListener
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.remoteconfig.remoteConfig

/**
 * use the Builder with application startup
 */

abstract class AdjustSetup {
    /**
     * This state is shared by all callers in the process. isEnabled starts false and is read by
     * Builder.start.
     */
    companion object {
        private var isEnabled = false

        /**
         * Each pair is a revenue threshold and an event id. An event fires when the stored
         * cumulative revenue has reached its threshold and that threshold has not been marked yet.
         * Marking it in prefs makes each threshold fire once. The event carries the full
         * cumulative revenue, not the threshold. With revenue 2.3 and thresholds 1.0 and 5.0, only
         * the 1.0 event is sent, with revenue 2.3.
         */
        private fun sendCumulativeEvents(context: Context, events: List<Pair<Double, String>>) {
            val prefs = TrackerPrefs.getInstance(context)
            val revenue = prefs.getCumulativeRevenue()
            Log.d("AdjustCumulative_", "event cumulative :$events / totalIncome : $revenue ")

            for ((minRevenue, eventId) in events) {
                if (revenue.toDouble() >= minRevenue && !prefs.isCumulativeRevenueSent(minRevenue)) {
                    Log.v(
                        "AdjustCumulative_",
                        "send cumulative event : $eventId > revenue : $revenue"
                    )
                    trackRevenueEvent(eventId, revenue.toDouble())
                    prefs.markCumulativeRevenueSent(minRevenue)
                }
            }
        }

        private fun loadCumulativeEvents(context: Context) {
            val accessor = Firebase.remoteConfig
            // Each matching key names a threshold, and the key's config value is the event id to
            // send.
            val eventKeys = accessor.getKeysByPrefix("event_cumulative_")
            // With no keys, prefs are never read and nothing is sent.
            if (eventKeys.isEmpty()) return

            val eventsToSend = mutableListOf<Pair<Double, String>>()
            for (key in eventKeys) {
                // The text after the last underscore is read as a number and divided by 100, so
                // "event_cumulative_250" gives a threshold of 2.5. A non-numeric suffix gives
                // null, and that key is skipped.
                val suffix = key.substringAfterLast("_").toDoubleOrNull()?.div(100)
                val eventId = ConfigValues.getInstance(context).getStringValue(key)
                suffix?.let { eventsToSend.add(it to eventId) }
            }

            sendCumulativeEvents(context, eventsToSend)
        }

        private fun trackHomeFirstEvents(context: Context) {
            // Without a usable context, no event fires and no flag or saved revenue changes.
            if (!AppUtils.isContextAvailable(context)) return

            val configValues = ConfigValues.getInstance(context)
            val prefs = TrackerPrefs.getInstance(context)
            // Both ids are trimmed, so a blank config value disables its event.
            val homeEventId = configValues.getStringValue("user_at_home_event_id").trim()
            val homeFirstEventId = configValues.getStringValue("home_first_event_id").trim()

            // The first-home event fires once, guarded by a prefs flag. It carries the cumulative
            // revenue at that moment.
            if (!prefs.isHomeFirstEventSent() && homeFirstEventId.isNotEmpty()) {
                val revenue = prefs.getCumulativeRevenue().toDouble()
                trackRevenueEvent(homeFirstEventId, revenue)
                AppLog.verbose("home first event sent >> revenue :$revenue", "AdjustManager_")
                prefs.markHomeFirstEventSent()
            }

            // This event fires on every call and carries only the revenue earned since the last
            // call. With cumulative 3.0 and saved 1.2, it sends 1.8 and then saves 3.0.
            if (homeEventId.isNotEmpty() ) {
                val revenue = prefs.getCumulativeRevenue()
                val diff = revenue - prefs.getHomeRevenue()
                trackRevenueEvent(homeEventId, diff.toDouble())
                prefs.saveHomeRevenue(revenue)
                AppLog.verbose("user at home event sent >> revenue :$diff", "AdjustManager_")
            }
        }

        /**
         * A null revenue sends the event with no revenue attached. A non-null value is always
         * tagged USD.
         */
        fun trackRevenueEvent(id: String, revenue: Double?) {
            val adjustEvent = AdjustEvent(id)
            revenue?.let { adjustEvent.setRevenue(revenue, "USD") }
            Adjust.trackEvent(adjustEvent)
        }

        /**
         * Remote config key "adjust_cpm_events" holds whitespace-separated "minCpm:eventId"
         * tokens. If any valid token exists, the local map is ignored entirely. Every threshold at
         * or below cpm fires, so one call can send several events, all with the same adjusted
         * revenue.
         */
        fun trackCpmEvents(
            context: Context,
            cpm: Double,
            baseRevenue: Double,
            cpmEventIdMap: Map<Double, String>
        ) {
            val remoteConfig = RemoteConfigHolder
            val remoteConfigEvents = remoteConfig.getConfigValues()?.getStringValue("adjust_cpm_events") ?: ""
            val multiplier = remoteConfig.getConfigValues()?.getDoubleValue("adjust_revenue_multiplier") ?: 1.0
            // A missing or zero multiplier counts as 1.0. A base of 0.002 with multiplier 1.5
            // sends 0.003.
            val adjustedRevenue = baseRevenue * if (multiplier == 0.0) 1.0 else multiplier

            // Tokens without a colon are dropped before parsing.
            val remoteMappings = remoteConfigEvents.trim()
                .split("\\s+".toRegex())
                .filter { it.isNotEmpty() && it.contains(":") }

            if (remoteMappings.isNotEmpty()) {
                remoteMappings.forEach { pair ->
                    val (minCpmStr, eventId) = pair.split(":")
                    // An unparsable threshold skips only that token. The return@forEach moves on
                    // to the next one.
                    if (cpm >= (minCpmStr.toDoubleOrNull() ?: return@forEach)) {
                        AppLog.debug("adjust remote event:$eventId r:$adjustedRevenue cpm:$cpm")
                        trackRevenueEvent(eventId, adjustedRevenue)
                    }
                }
            } else {
                // Example: with cpm 3.0 and local keys 1.0, 2.0 and 5.0, the first two events are
                // sent.
                cpmEventIdMap.forEach { (minCpm, eventId) ->
                    if (cpm >= minCpm) {
                        AppLog.debug("adjust local event:$eventId r:$adjustedRevenue cpm:$cpm")
                        trackRevenueEvent(eventId, adjustedRevenue)
                    }
                }
            }

            // Cumulative thresholds are rechecked after every CPM call, whichever branch ran.
            loadCumulativeEvents(context)
        }
        val enabled: Boolean
            get() = isEnabled

        fun setEnabled(enabled: Boolean) {
            isEnabled = enabled
        }
    }

    /**
     * One instance watches activities and registers itself for fragment callbacks on each
     * AppCompatActivity that has fragments. It also receives events from the average-time tracker.
     * The main activity class is matched exactly, so subclasses do not count.
     */
    private class ActivityCallbacks internal constructor(private val mMainActivityClass: Class<*>) :
        FragmentManager.FragmentLifecycleCallbacks(), Application.ActivityLifecycleCallbacks, AverageTimeTracker.Listener {
        /**
         * This stays null until the first activity is created. After that it is fetched again, and
         * the listener reset, on every creation.
         */
        private var mTimer: AverageTimeTracker? = null
        /**
         * This is the class of the last resumed activity. It decides which stop ends the timer.
         */
        private var mCurrentActivityClass: Class<*>? = null

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // Home events fire only on a fresh creation, so an activity recreated with saved state
            // does not send them again.
            if (activity.javaClass == mMainActivityClass && savedInstanceState == null) {
                trackHomeFirstEvents(activity)
            }
            mTimer = AverageTimeTracker.getInstance(activity.applicationContext)
            mTimer?.setListener(this)
        }

        override fun onActivityDestroyed(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
            mCurrentActivityClass = activity.javaClass
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityStarted(activity: Activity) {
            // track the screen shown by the started activity
            if (activity is AppCompatActivity) {
                // With no fragments, the activity's own name is logged.
                if (activity.supportFragmentManager.getFragments().isEmpty()) {
                    trackScreenView(activity, null)
                } else {
                    // The activity's last fragment is the host, and its last child fragment names
                    // the screen. If there is no child, the activity's name is used, never the
                    // host's.
                    val hostFragment = activity.supportFragmentManager.getFragments()
                        .lastOrNull() as? Fragment

                    val nestedFragment = hostFragment?.childFragmentManager?.fragments?.lastOrNull() as? Fragment

                    if (nestedFragment != null) {
                        trackScreenView(activity, nestedFragment)
                    } else {
                        trackScreenView(activity, null)
                    }

                    // track screens of fragments created later
                    activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(this)
                    // onActivityStarted runs on every start, so removing the callback first keeps
                    // it registered only once. Passing true also reports nested child fragments.
                    activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
                        this, true
                    )
                }
            }

            // The intro activity does not start the timer.
            if(activity !is IntroActivity) {
                mTimer?.startTimer()
            }
        }

        override fun onActivityStopped(activity: Activity) {
            // When activity A opens B, B resumes before A stops. A's stop then no longer matches,
            // so the timer keeps running across the switch.
            if (activity.javaClass == mCurrentActivityClass) {
                mTimer?.stopTimer()
            }
        }

        override fun onFragmentCreated(
            fm: FragmentManager,
            f: Fragment,
            savedInstanceState: Bundle?
        ) {
            super.onFragmentCreated(fm, f, savedInstanceState)
            // The fragment is never null here, so its class name is what gets logged.
            trackScreenView(f.activity, f)
        }


        /**
         * The name comes from the fragment first, then the activity, then "unknown_screen". The
         * same simple class name goes into both parameters.
         */
        private fun trackScreenView(activity: FragmentActivity?, fragment: Fragment?) {
            val className = when {
                fragment != null -> fragment.javaClass.simpleName
                activity != null -> activity.javaClass.simpleName
                else -> "unknown_screen"
            }

            val params = bundleOf(
                "screen_name" to className,
                "screen_class" to className
            )

            AppLog.verbose("screen_view : pageParams : $params", "FirebaseScreenViewEvent_")

            Firebase.analytics
                .logEvent("screen_view", params)
        }

        /**
         * The tracker's event id and value are forwarded as an Adjust revenue event.
         */
        override fun onEventSent(eventId: String, d: Double) {
            trackRevenueEvent(eventId, d)
            Log.d("AverageTimeEvent_", "send average time user event/revenue : $eventId / $d")
        }

    }

    /**
     * The app and main activity class are fixed at construction. Options are optional and can be
     * chained in any order, and start applies them.
     */
    class Builder constructor(private val app: Application, private val mainActivity: Class<*>) {
        private var revenueMap = HashMap<String, Any?>()
        private var facebookEnabled = false
        private var attributionListener: OnAttributionChangedListener? = null
        private var appToken: String? = null
        private var pushToken: String? = null

        fun withAppToken(appToken: String, pushToken: String?): Builder {
            this.appToken = appToken
            this.pushToken = pushToken
            return this
        }

        fun withFacebook(): Builder {
            facebookEnabled = true
            return this
        }

        fun withAttributionListener(attributionListener: OnAttributionChangedListener?): Builder {
            this.attributionListener = attributionListener
            return this
        }
        fun withRevenueMap(revenueMap: HashMap<String, Any?>): Builder {
            this.revenueMap = revenueMap
            return this
        }

        fun start() {
            // The debuggable flag picks the sandbox or production environment and turns on the
            // Selnodex check.
            val debug = (app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

            try { // doesn't have SELNODEX dependency
                // In a debuggable build where Selnodex resolves, start throws unless
                // setEnabled(true) was called first.
                Selnodex
                // Naming Selnodex loads the class. If it is missing, the catches below swallow the
                // error and setup continues.
                if (debug && !enabled) {
                    throw IllegalStateException("PLEASE USE THE STARTER METHOD IN APPLICATION ON CREATE >>> : PremiumHelper.startSelnodexWithAdjust() INSTEAD OF ADJUSTMANAGER.BUILDER...BUILD()")
                }
            } catch (ignored: ClassNotFoundException) {

            } catch (ignored: NoClassDefFoundError) {

            }
            val environment =
                if (debug) AdjustConfig.ENVIRONMENT_SANDBOX else AdjustConfig.ENVIRONMENT_PRODUCTION
            val config = AdjustConfig(app, appToken, environment)
            if (facebookEnabled) {
                // The id comes from manifest meta-data and may be null if the key is absent.
                config.setFbAppId(readFacebookAppId())
            }

            // Every interstitial event is reported with the total cumulative revenue.
            InterstitialAd.setEventCallback { reportRevenue(it) }

            config.setLogLevel(LogLevel.VERBOSE)
            config.setOnAttributionChangedListener(attributionListener)
            config.enableSendingInBackground()
            // The push token is set before initSdk.
            Adjust.setPushToken(pushToken, app.applicationContext)
            Adjust.initSdk(config)
            // The main activity class passed to the builder decides where home events fire.
            app.registerActivityLifecycleCallbacks(
                ActivityCallbacks(
                    mainActivity
                )
            )
        }

        /**
         * This returns null when the manifest has no such meta-data key.
         */
        private fun readFacebookAppId(): String? {
            val ai = app.packageManager
                .getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
            val facebookAppId = ai.metaData.getString("com.facebook.sdk.ApplicationId")
            if (facebookAppId != null) {
                AppLog.debug("FOUND ApplicationId: $facebookAppId")
            }
            return facebookAppId
        }

        /**
         * The event carries the stored cumulative total, not the revenue of a single ad.
         */
        private fun reportRevenue(eventId: String) {
            val total = TrackerPrefs.getInstance(app).getCumulativeRevenue()
            trackRevenueEvent(eventId, total.toDouble())
        }
    }
}
