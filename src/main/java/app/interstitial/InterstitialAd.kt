/*
 * Runs the lifecycle of one full-screen ad. loadAndStart asks loadAd to check its key, the enable
 * flags, the session limit and the reload flag before calling requestAd, and a LoadTimer then
 * waits for the load result. Subclasses report the result through onAdLoaded2, onAdError,
 * onAdShowed and onAdDismissed, which set the responsed and failedToLoad flags and notify
 * listeners. Display requests go through displayOne2 for per-label frequency counting and then
 * checkAndDisplay. After a show or a skip, runAfterAd runs the pending action once, and a pending
 * Intent replaces the current activity. The companion's counters and flags are shared by every
 * instance.
 */
package app.interstitial

import ad.banner.BaseBannerAd
import ad.banner.InterstitialLayouts
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import app.ads2.ConfigValues
import app.analytics.getAnalytics
import app.tracking.AppLog
import app.tracking.AppUtils
import app.tracking.TrackerPrefs
import androidx.core.os.bundleOf
import callback.AdEventCallback
import callback.AdHelper
import callback.AdLoadListener
import callback.LoadResultListener
import com.google.firebase.Firebase
import java.util.function.Supplier
import pool.ResultCallback2
import java.util.concurrent.TimeUnit

/**
 * rewarded skips session counting and the click analytics event, appOpen disables the decor
 * overlay and the secondary listener, and useDecorView adds an overlay after each show.
 */
abstract class InterstitialAd(
    private val params: Params,
    private val listener: AdHelper? = null,
    private val rewarded: Boolean = false,
    private val appOpen: Boolean = false,
    private val useDecorView: Boolean = false
) : BaseBannerAd(
    params.activity
) {

    /**
     * Static state: displayCount counts non-rewarded displays across all instances for the whole
     * process.
     */
    companion object {
        private var eventCallback: ResultCallback2<String>? = null
        private var displayCount = 0
        private var sessionLimit = 9999
        /**
         * Cleared by onAdShowed; within this class it is read only through isEnabled().
         */
        private var adsEnabled = true
        fun isEnabled() = adsEnabled

        fun setEventCallback(callback: ResultCallback2<String>?) {
            eventCallback = callback
        }

        fun setEnabled(enabled: Boolean) {
            adsEnabled = enabled
        }

        fun setSessionLimit(limit: Int) {
            sessionLimit = limit
        }
    }

    /**
     * Keys come from the activity's simple class name, so every instance created in the same
     * activity class shares a key.
     */
    private val interKey = "INTERS_" + activity.javaClass.simpleName
    private val rewardedKey = "REWARDED_" + activity.javaClass.simpleName
    /**
     * Last fallback in computeTimeout, used after the settings override and
     * params.timeoutProvider.
     */
    open fun getDefaultTimeout(): Long = 15000L
    /**
     * responsed is set only by onAdLoaded2 and onAdError, so requestAd's result must come back
     * through one of them for the timer to stop early.
     */
    protected abstract fun isAdReady(): Boolean
    protected abstract fun requestAd()
    protected abstract fun showAd(clickEvent: String?)

    private var pendingKey: String? = null
    private var lastDisplayTime = 0L
    private var activity2: Activity? = null

    /**
     * Set by failed loads and by failed display checks; afterRedirect reads it to skip straight to
     * nextIntent.
     */
    private var failedToLoad = false
    /**
     * Set by notifyLoadResult for every outcome, skipped loads included, so it means the load step
     * finished, not that an ad is ready.
     */
    private var intersLoaded = false
    private var adShowed = false
    private var activityPaused = false
    /**
     * Target of showWithIntent; it is cleared only when onAdDismissed navigates.
     */
    private var nextIntent: Intent? = null
    private var loadTimer: CountDownTimer? = null
    private var responsed = false
    private var reloadAfterDismiss = true

    protected val logTag = if (rewarded) rewardedKey else interKey

    /**
     * Ticks once a second; onTick stops it early once a load result arrives, and onFinish either
     * extends it or treats the load as timed out.
     */
    inner class LoadTimer(millisInFuture: Long) : CountDownTimer(
        millisInFuture,
        1000
    ) {

        override fun onFinish() {
            // The timeout is recomputed because settings may have changed. For example, if it
            // started at 15000 and now returns 30000, the timer restarts for 15000 more and
            // currentTimeout becomes 30000; on the next finish the two are equal and it times out.
            val co = computeTimeout()
            logEvent("onFinish: $co")
            if (currentTimeout < co) {
                val newTimeout = co - currentTimeout
                currentTimeout = co
                startTimer(newTimeout)
                logEvent("onFinish: timer will be restarted")
                return
            }
            // A timeout leaves responsed false, so a pending redirect goes through afterRedirect
            // straight to nextIntent.
            notifyLoadResult(false)
            if(nextIntent != null)
                redirectAction.run()
        }

        override fun onTick(millisUntilFinished: Long) {
            // Once a result has arrived, the timer is cancelled and any pending Intent redirect
            // runs now, not at the timeout.
            if (responsed) {
                cancel()
                if (nextIntent != null)
                    redirectAction.run()
                logDebug("inters loaded, intersFailedToLoad: $failedToLoad")
            }
            logDebug("countdown while loading : " + TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))
        }
    }

    private fun startTimer(millis: Long) {
        logInfo("startTimer:$millis")
        // Stored so that cancelTimer and runAfterAd can stop it.
        loadTimer = LoadTimer(millis).apply { start() }
    }

    /**
     * Notified only for AppCompatActivity hosts and only for ads that are neither rewarded nor
     * app-open.
     */
    private var listener22: LoadResultListener? = null
    fun setSecondaryListener(secondary: LoadResultListener?) {
        listener22 = secondary
    }

    fun setReloadAfterDismiss(reload: Boolean) {
        reloadAfterDismiss = reload
    }

    /**
     * True while a display is still allowed. Rewarded ads always pass; otherwise, with a limit of
     * 3 and a count of 3, it is false and the display is blocked.
     */
    private val sessionLimitReached get() = rewarded || displayCount < sessionLimit

    /**
     * The checks run in order: session limit, then readiness, then the enable flag. Every failure
     * calls runAfterAd so the caller's action still runs. onFail is skipped for the limit case
     * only; displayOne2 passes submitRunnable here.
     */
    private fun checkAndDisplay(clickEvent: String?, onFail: Runnable? = Runnable { noOp() }) {
        if (!sessionLimitReached) {
            logMessage("Couldn't display, Session limit ($sessionLimit) has been reached")
            failedToLoad = true
            runAfterAd()
            return
        }
        if (!isAdReady()) {
            logMessage("Couldn't display, ad hasn't loaded yet")
            failedToLoad = true
            onFail?.run()
            runAfterAd()
            return
        }
        if (!checkEnabled()) {
            logMessage("Couldn't display, disabled")
            failedToLoad = true
            onFail?.run()
            runAfterAd()
            return
        }
        if (rewarded) {
            logMessage("Will display. isRewarded:true Limit: $displayCount / $sessionLimit")
            showAd(clickEvent)
            scheduleDecorView()
            return
        }
        // Counted before showing, so each attempt that reaches showAd uses up the session limit.
        displayCount++
        logMessage("Will display. disableLoadingAnim:${params.loadingAnim} Limit: $displayCount / $sessionLimit")
        if(params.loadingAnim) {
            showAd(clickEvent)
            scheduleDecorView()
            return
        }
        // Without loadingAnim, the show goes through the launcher, using the most recently resumed
        // activity and falling back to the one that built this ad.
        AdHostFragment.launcher.show(activity2 ?: activity) {
            showAd(clickEvent)
            scheduleDecorView()
        }
    }


    protected fun getInterKey() = interKey
    /**
     * A null ad unit becomes an empty string.
     */
    protected fun getAdUnitKey() = params.adUnit ?: ""

    private fun checkEnabled() = isEnabled(params.enableKey, interKey)

    /**
     * intersLoaded is set whether or not the load succeeded.
     */
    private fun notifyLoadResult(loaded: Boolean) {
        logEvent("finished loading")
        params.listener?.onLoadResult(loaded)
        if (activity is AppCompatActivity && !rewarded && !appOpen)
            listener22?.onLoadResult(loaded)
        intersLoaded = true
    }

    /**
     * Returns true when it finished without sending a request, in which case loadAndStart starts
     * no timer. Every early exit first reports failure. Both flags are reset so that a previous
     * result is not reused.
     */
    private fun loadAd(): Boolean {
        responsed = false
        failedToLoad = false
        logDebug("load()")

        val enableKey = params.enableKey
        if (enableKey == null) {
            logInfo(AppUtils.AdErrorCode.NULL_ENABLE_KEY.message)
            notifyLoadResult(false)
            return true
        }

        // Skips the request when this key is disabled for a known ad type or when ads are turned
        // off in settings.
        if ((!checkEnabled() && hasAdType(enableKey)) || !settings.isAdsEnabled) {
            notifyLoadResult(false)
            return true
        }

        if (!sessionLimitReached) {
            logMessage("Limit reached, dont load more")
            notifyLoadResult(false)
            return true
        }

        if (!reloadAfterDismiss) {
            logMessage("don't reload after dismiss inters")
            notifyLoadResult(false)
            return true
        }
        setStartTime(System.currentTimeMillis())
        requestAd()
        return false
    }

    /**
     * Subclasses may give a per-label frequency; 0 means the value is read from ConfigValues
     * instead.
     */
    open fun getFrequency(key: String): Int = 0

    private fun noOp() {}

    protected fun logMessage(msg: String) = AppLog.message(msg, logTag)
    private fun logInfo(s: String) = AppLog.warning(s, logTag)
    private fun logDebug(s: String) = AppLog.debug(s, logTag)
    private fun logEvent(s: String) = AppLog.event(s, logTag)


    /**
     * afterAdRun is cleared only after it returns. When it is redirectAction and checkAndDisplay
     * fails inside it, the nested runAfterAd runs it again; afterRedirect then sees failedToLoad
     * and starts nextIntent. When an Intent is pending, the load timer is cancelled here.
     */
    private fun runAfterAd() {
        logDebug("runAfterAd()")
        afterAdRun?.run()
        afterAdRun = null
        if (nextIntent != null)
            loadTimer?.cancel()
        scheduleDecorRemoval()
    }

    protected fun onAdLoaded2(network: String) {
        val type = getAdType()
        val timePassed = reportElapsed("ad_loaded_$type")
        setStartTime(System.currentTimeMillis())
        // Setting this lets LoadTimer's next tick cancel the timer and run any pending redirect.
        responsed = true
        notifyLoadResult(true)
        logMessage("loaded: $network / $type time passed : $timePassed")
    }

    protected fun onAdError(error: String) {
        val type = getAdType()
        val timePassed = reportElapsed("ad_error_$type")
        // This runs before the flags are set, so a pending redirect still sees responsed as false
        // and goes straight to nextIntent.
        runAfterAd()
        responsed = true
        failedToLoad = true
        notifyLoadResult(false)
        logInfo("adError: $error, $type time passed : $timePassed")
    }

    protected fun onAdDismissed() {
        logMessage("onAdDismissedFullScreenContent")
        // With an Intent pending, navigation replaces both the pending action and the reload.
        if (nextIntent != null) {
            AppUtils.startActivityAndFinish(activity, nextIntent)
            nextIntent = null
            return
        }
        runAfterAd()
        // The next ad is requested without a timer.
        loadAd()
    }


    protected open fun onPaidRevenue(value: Double) {
        // Only positive values are reported; the helper and the eventListener both get value /
        // 1000, so 2.5 becomes 0.0025.
        if (value > 0) {
            adHelper.addCumulativeRevenue(value / 1000)
            params.eventListener?.onRevenue(value, value / 1000)
        }
    }

    /**
     * Used as the suffix of the elapsed-time report names.
     */
    private fun getAdType(): String {
        return when {
            rewarded -> "rewarded"
            appOpen -> "app_open"
            else -> "inters"
        }
    }

    protected fun onAdShowed() {
        val type = getAdType()
        val timePassed = reportElapsed("ad_showed_$type")
        logMessage("onAdShowedFullScreenContent / $type time passed : $timePassed")
        sendAdjustEvent()
        // onActivityResumed2 reads adShowed to skip one redirect while the ad's own dismissal
        // handles navigation.
        adShowed = true
        adsEnabled = false
    }

    private fun scheduleDecorView() {
        // The overlay is added 1000 ms after showAd and removed 400 ms after runAfterAd, and never
        // for app-open ads or without useDecorView.
        if (!appOpen && useDecorView) Handler(Looper.getMainLooper()).postDelayed({ addDecorView() }, 1000)
    }

    private fun scheduleDecorRemoval() {
        if (!appOpen && useDecorView) Handler(Looper.getMainLooper()).postDelayed({ removeDecorView() }, 400)
    }

    protected fun onAdClicked2() {
        logEvent("adClicked")
        params.displayListener
    }

    /**
     * Marks the overlay so removeDecorView removes only views this class added.
     */
    private val tag = "afterAdRedirecting"
    private fun addDecorView() {
        // If the window or the inflater is missing, nothing is added.
        val view = activity.window?.decorView as ViewGroup?
        val inflater =
            activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
        val bannerView = inflater?.inflate(InterstitialLayouts.layoutResId, null)
        bannerView?.tag = tag
        view?.addView(bannerView, MATCH_PARENT, MATCH_PARENT)
    }

    private fun removeDecorView() {
        val view = activity.window?.decorView as ViewGroup?
        view?.children?.forEach {
            if (it.tag == tag) view.removeView(it)
        }
    }

    /**
     * One shared runnable, set as afterAdRun by showWithIntent and run by LoadTimer.
     */
    private val redirectAction = Runnable { afterRedirect() }

    override fun onActivityPaused2(currentActivity: Activity) {
        logDebug("adPause : currentactivity : $currentActivity / activity : $activity")
        // Only a pause of the same activity class counts, but the timer is cancelled on any pause.
        if (AppUtils.isSameActivityClass(activity, currentActivity)) activityPaused = true
        cancelTimer()
    }

    override fun onActivityResumed2(currentActivity: Activity) {
        Log.v(logTagPrefix, "adResume : currentactivity : $currentActivity / activity : $activity")
        // Remembered so checkAndDisplay shows on the activity the user is actually on.
        activity2 = currentActivity
        if (AppUtils.isSameActivityClass(activity, currentActivity)) {
            if (activityPaused && nextIntent != null) {
                // The first resume after a shown ad is swallowed; onAdDismissed starts nextIntent
                // instead.
                if (adShowed) {
                    adShowed = false
                    return
                }
                logEvent("activityPaused && nextClass != null => displayOne:")
                AppUtils.startActivityAndFinish(activity, nextIntent)
            } else if (afterAdRun != null && activityPaused) {
                logEvent("activityPaused && afterAdRun != null => displayOne:")
                runAfterAd()
            }
            activityPaused = false
        }
    }

    fun show() {
        displayOne2(null, null, null)
    }

    /**
     * Persistent record of which event items, by index, have already been sent.
     */
    private val adjustSpCop = TrackerPrefs.getInstance(params.activity)
    /**
     * freqCount and adLoadedCount are keyed by frequency label, with "" used when there is none.
     */
    private val freqCount = HashMap<String, Int>()
    private val adLoadedCount = HashMap<String, Int>()
    private val passedCount = HashMap<String, Int>()

    /**
     * Skips displayOne2's frequency logic. If loading has finished, the redirect runs now;
     * otherwise LoadTimer runs it when a result arrives or the timeout expires.
     */
    fun showWithIntent(intent: Intent, clickEvent: String?) {
        nextIntent = intent
        pendingKey = clickEvent
        afterAdRun = redirectAction
        if (intersLoaded) runAfterAd()
        return
    }


    fun showWithAction(runnable: Runnable?, clickEvent: String?) {
        displayOne2(null, runnable, clickEvent)
    }

    private var afterAdRun: Runnable? = null

    /**
     * With no result, or after a failure, it navigates at once. Otherwise it tries to display, and
     * navigation happens in onAdDismissed or in a nested runAfterAd.
     */
    private fun afterRedirect() {
        if (failedToLoad || !responsed) {
            AppUtils.startActivityAndFinish(activity, nextIntent)
            afterAdRun = null
            return
        }
        cancelTimer()
        checkAndDisplay(pendingKey)
    }

    fun displayOne2(
        freqLabel: String?,
        afterAdRun: Runnable?,
        clickEvent: String?
    ) {
        // Calls less than 750 ms after the last one are dropped without running afterAdRun.
        if (System.currentTimeMillis() - lastDisplayTime < 750) {
            logInfo("too many displayOne() called. Request blocked by us")
            return
        }
        // Logged only for non-silent, non-exempt interstitial clicks.
        if(!params.silent && clickEvent !in exemptActions && !appOpen && !rewarded) {
            AppLog.verbose("menu_action_click_inters event sent")
            Firebase.getAnalytics().logEvent("menu_action_click_inters", bundleOf(
                "ads_enabled" to settings.isAdsEnabled,
            ))
        }
        lastDisplayTime = System.currentTimeMillis()
        val config = ConfigValues.getInstance(activity)
        this.afterAdRun = afterAdRun
        val fl = freqLabel ?: ""
        // The label's own frequency wins, then the config value; 0 in both means every qualifying
        // click is a display slot.
        val freq = getFrequency(fl).takeIf { it != 0 } ?: config.getIntValue(fl)
        val freqToUse = freq.takeIf { it != 0 } ?: 1
        val displayWhenFirstClick = config.getBooleanValue("display_when_first_click")
        // With display_when_first_click, counting starts at -1, so the first click gives 0 and is
        // a slot. Without it, the first click gives 1, and a frequency of 3 first shows on the
        // third click.
        val newFreqCount = (freqCount[fl] ?: if (displayWhenFirstClick) -1 else 0) + 1
        val lastAdLoadedCount = adLoadedCount[fl] ?: 0
        // Run when a slot is missed, this shifts the cycle so the next click retries. For example,
        // with frequency 3, a missed slot at count 3 sets the offset to 1, and (4 - 1) % 3 == 0
        // makes click 4 a slot.
        val submitRunnable = Runnable { incrementAdLoadedCount(fl, lastAdLoadedCount) }
        freqCount[fl] = newFreqCount

        logMessage("inters loaded but freq: ($newFreqCount - $lastAdLoadedCount) / $freqToUse  responsed:$responsed failed:$failedToLoad")
        // time to show
        if ((newFreqCount - lastAdLoadedCount) % freqToUse == 0) {
            // With no load result yet, the slot is given up rather than waited for.
            if (!responsed) {
                // no load response yet
                submitRunnable.run()
                runAfterAd()
                return
            }

            if (!failedToLoad) {
                val lastPassedCount = passedCount[fl] ?: 0
                passedCount[fl] = lastPassedCount + 1
                checkAndDisplay(clickEvent, submitRunnable)
                return
            }

            // failed to load
            submitRunnable.run()
            runAfterAd()
            loadAd()
            return
        }

        runAfterAd()
    }

    private fun incrementAdLoadedCount(freqLabel: String, count: Int) {
        adLoadedCount[freqLabel] = count + 1
    }

    private fun cancelTimer() {
        loadTimer?.cancel()
        loadTimer = null
    }

    /**
     * Computed once at construction; LoadTimer updates it when the computed value grows.
     */
    private var currentTimeout = computeTimeout()

    /**
     * For enableKey "home", the settings key "home_timeout" is used when its value is positive;
     * otherwise the provider is used, then the default.
     */
    fun computeTimeout(): Long {
        val _override = settings.getIntValue(params.enableKey + "_timeout")
        if (_override > 0) return _override.toLong()
        val provider = params.timeoutProvider
        if (provider != null) return provider.get()
        return getDefaultTimeout()
    }

    private val exemptActions = listOf("onboarding_inters", "byelab_tutorial_inters")

    /**
     * Picks the configured string for this ad type, splits it on "_", and sends the first item
     * whose index and value are not yet marked, one per show. For "a_b_c", successive shows send
     * a, then b, then c, and after that nothing.
     */
    private fun sendAdjustEvent() {
        var chosenAdUnit: String? = settings.getStringValue("inters_adjust_event")
        val chosenAdUnit2 = settings.getStringValue("app_open_adjust_event")
        val chosenAdUnit3 = settings.getStringValue("rewarded_adjust_event")

        if (!appOpen && !rewarded && chosenAdUnit.isNullOrBlank().not()) {
            // it already populated
        } else {
            chosenAdUnit = if (appOpen && chosenAdUnit2.isNullOrBlank().not()) {
                chosenAdUnit2
            } else if (rewarded && chosenAdUnit3.isNullOrBlank().not()) {
                chosenAdUnit3
            } else null
        }

        if (chosenAdUnit.isNullOrBlank().not()) {
            // adjust code
            val items = chosenAdUnit!!.split("_").filter { !it.isBlank() }
            for ((i, item) in items.withIndex()) {
                val same = adjustSpCop.isInterstitialEventSent(i, item)
                if (!same) {
                    eventCallback?.accept(item)
                    adjustSpCop.markInterstitialEventSent(i, item)
                    AppLog.info("checkAndSendAdjustEvent: $i : $item")
                    break
                }
            }
        }
    }

    /**
     * Setters change params in place; subclasses pass it on in build().
     */
    abstract class Builder(private val activity: Activity) {
        protected var params = Params(activity)
            private set

        abstract fun build(): InterstitialAd

        fun setEnableKey(enableKey: String): Builder {
            params.enableKey = enableKey
            return this
        }

        fun setTag(tag: String): Builder {
            // The tag is stored as the ad unit that getAdUnitKey returns.
            params.adUnit = tag
            return this
        }

        fun setListener2(c: AdEventCallback?): Builder {
            params.eventListener = c
            return this
        }
    }

    /**
     * loadingAnim shows directly instead of through AdHostFragment; silent suppresses the click
     * analytics event.
     */
    class Params(
        val activity: Activity,
        var enableKey: String = "",
        val timeoutProvider: Supplier<Long>? = null,
        var adUnit: String? = "",
        var listener: LoadResultListener? = null,
        val displayListener: AdLoadListener? = null,
        var eventListener: AdEventCallback? = null,
        val loadingAnim: Boolean = false,
        val silent: Boolean = false
    )

    protected fun loadAndStart(): InterstitialAd {
        if (loadAd()) return this
        /**
         * The timer starts only when loadAd actually sent a request.
         */
        startTimer(currentTimeout)
        return this
    }
}
