/*
 * Loads paywalls from the Selnodex SDK, caches them, overlays them full screen on an activity, and
 * reports paywall and purchase events to analytics. Callers go through showPaywall or
 * showPaywallForKey into preparePaywall. That method reads the paywall id from ConfigValues, then
 * either displays a cached paywall or starts requestPaywall, whose two result handlers fill
 * loadedPaywalls. displayPaywall adds the view, and applyPaywallWindowStyle saves and changes the
 * window state, which removePaywallView and restoreWindowState undo. As a singleton, the object
 * shares tag, pendingCallback, isShowing and the saved window fields across every call, and they
 * hold the values from the latest call.
 */
package app.selnodex

import android.app.Application
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.ads2.ConfigValues
import androidx.core.os.bundleOf
import app.common.PaywallCallback
import app.common.ToastStrings
import app.tracking.AppLog
import app.tracking.AppUtils
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.selnodex.Selnodex
import com.selnodex.errors.SelnodexError
import com.selnodex.models.SelnodexConfig
import com.selnodex.models.SelnodexPaywall
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.models.SelnodexPurchaseResult
import com.selnodex.ui.SelnodexPaywallInsets
import com.selnodex.ui.SelnodexPaywallView
import com.selnodex.ui.SelnodexUI
import com.selnodex.ui.listeners.SelnodexUiDefaultEventListener
import com.selnodex.utils.SelnodexLogLevel
import com.selnodex.utils.SelnodexResult
import com.selnodex.utils.TimeInterval
import com.selnodex.utils.seconds
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * Acts both as the entry point and as the event listener passed to SelnodexUI.getPaywallView, so
 * purchase callbacks land in the overrides below.
 */
object PaywallManager : SelnodexUiDefaultEventListener() {
    private lateinit var helper: ConfigValues
    /**
     * Keyed by paywall id, not by the remote config key, so two keys that resolve to the same id
     * share one loaded entry.
     */
    private val loadedPaywalls = HashMap<String, Pair<SelnodexPaywall, SelnodexUI.LocalizedViewConfiguration>>()
    /**
     * Set only by displayPaywall and cleared only by removePaywallView; while true, further
     * display requests are ignored.
     */
    private var isShowing = false
    private var paywallView: SelnodexPaywallView? = null
    /**
     * Window flags and bar behavior captured before the paywall restyles the window;
     * restoreWindowState writes them back.
     */
    private var savedFlags: Int = 0
    private var savedSystemUiVisibility: Int = 0
    /**
     * Weak so a finished activity can be collected; it is empty until the first display, and
     * restoreWindowState then does nothing.
     */
    private var activityRef: WeakReference<AppCompatActivity?> = WeakReference(null)
    /**
     * Despite its name, true means the bottom navigation bar inset was positive when the paywall
     * opened.
     */
    private var lightNavigationBar = true
    private const val LOG_TAG="ACME_PAYWALL"
    /**
     * Used as a prefix in analytics event names; a null tag renders as "null", and an empty tag
     * gives names such as "_purchase_success".
     */
    private var tag: String? = null
    /**
     * Runs on every removePaywallView, including early exits and load errors, so the caller
     * continues whether or not a paywall appeared.
     */
    private var pendingCallback: Runnable? = null
    private lateinit var appContext: Context

    fun initialize(context: Application) {
        helper = ConfigValues.getInstance(context)
        appContext = context.applicationContext
        val apiKey = helper.getStringValue("selnodex_apikey")
        // helper and appContext are already set here, so preparePaywall will not call initialize
        // again, even when the SDK is left unactivated.
        if (apiKey.isEmpty()) {
            AppLog.debug("Selnodex API KEY havent been set:selnodex_apikey", LOG_TAG)
            return
        } else {
            Selnodex.activate(appContext, SelnodexConfig.Builder(apiKey).build())
        }
        if (AppUtils.isDebuggable(appContext)) Selnodex.setLogLevel(SelnodexLogLevel.VERBOSE)
    }

    /**
     * Public entry point; it only forwards to preparePaywall with the caller's show flag, tag and
     * callbacks.
     */
    fun showPaywall(activity: AppCompatActivity, remoteConfigPaywallIDKey: String, tag: String, show: Boolean = true, pendingCallback: Runnable?, callback: PaywallCallback? = null) {
        preparePaywall(activity, remoteConfigPaywallIDKey, tag, show, pendingCallback, callback)
    }

    fun showPaywallForKey(
        activity: AppCompatActivity,
        remoteConfigPaywallIDKey: String
    ) {
        // Passes show as false and an empty tag, so this only preloads the paywall into the cache
        // and never displays it.
        preparePaywall(activity, remoteConfigPaywallIDKey, "", false, null)
    }


    private fun preparePaywall(activity: AppCompatActivity, remoteConfigPaywallIDKey: String, tag: String, show: Boolean, pendingCallback: Runnable?, callback: PaywallCallback? = null) {
        // Lazily initializes from the activity's application when initialize was not called at
        // startup.
        if (!::helper.isInitialized) initialize(activity.application)
        this.tag = tag
        this.pendingCallback = pendingCallback
        // An empty value means no paywall is configured for this key; the view is then removed and
        // pendingCallback runs.
        val paywallId = helper.getStringValue(remoteConfigPaywallIDKey)
        if (paywallId.isEmpty()) {
            removePaywallView(paywallView)
            AppLog.debug("paywall not enabled:$tag",LOG_TAG)
            return
        }
        // With ads disabled, which onPurchaseFinished sets after a successful purchase, no paywall
        // is loaded or shown.
        if (!helper.isAdsEnabled) {
            removePaywallView(paywallView)
            AppLog.debug("already subscribed:$tag",LOG_TAG)
            return
        }
        // A cached paywall is displayed only when show is true. An uncached one is always
        // requested, and a successful load only fills the cache; it does not display.
        loadedPaywalls[paywallId]?.let {
            if (show) {
                displayPaywall(activity, paywallId)
            }

        } ?: requestPaywall(activity, paywallId, show,callback = callback)
    }

    private fun displayPaywall(activity: AppCompatActivity, paywallId: String) {
        val (paywall, viewConfig) = loadedPaywalls[paywallId] ?: return
        // Guards against stacking a second overlay, and keeps applyPaywallWindowStyle from
        // overwriting the saved window state with the paywall's own state.
        if (isShowing) return
        isShowing = true
        AppLog.debug("displaying $paywallId:$tag",LOG_TAG)
        val decorView = activity.window.decorView.rootView
        val viewGroup = decorView as ViewGroup
        // Registered with the activity as lifecycle owner, so the dispatcher drops it when the
        // activity is destroyed.
        activity.onBackPressedDispatcher.addCallback(activity, BackPressCallback(activity))
        val pp = SelnodexUI.getPaywallView(
            activity,
            viewConfig,
            null,
            this,
            SelnodexPaywallInsets.UNSPECIFIED
        )
        pp.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        viewGroup.addView(pp)
        // Runs after the view is attached; it records the pre-paywall window state before changing
        // it.
        applyPaywallWindowStyle(activity)
        paywallView = pp
    }

    private fun requestPaywall(
        activity: AppCompatActivity,
        paywallId: String,
        show: Boolean,
        timeout: TimeInterval = 5.seconds,
        callback: PaywallCallback? = null
    ) {
        // A positive config value wins; for example, 8 gives 8 seconds, while 0 or a negative
        // value falls back to timeout, which defaults to 5 seconds. The interval is applied only
        // to getViewConfiguration.
        val timeoutSeconds = helper.getIntValue("paywall_load_timeout")
        val timeInterval = if (timeoutSeconds > 0) {
            TimeInterval.seconds(timeoutSeconds)
        } else {
            timeout
        }
        AppLog.debug("loading $paywallId:$tag", LOG_TAG)
        val startTime = System.currentTimeMillis()
        Firebase.analytics.logEvent("get_paywall_request", null)
        // Asynchronous. The start time is captured first, so every handler reports the elapsed
        // milliseconds as time_past.
        Selnodex.getPaywall(
            paywallId,
            Locale.getDefault().language
        ) { result ->
            handleGetPaywallResult(
                startTime,
                timeInterval,
                callback,
                paywallId,
                show,
                activity,
                result
            )
        }
    }


    private fun handleGetPaywallResult(
        startTime: Long,
        timeInterval: TimeInterval,
        callback: PaywallCallback?,
        paywallId: String,
        show: Boolean,
        activity: AppCompatActivity,
        result: SelnodexResult<SelnodexPaywall>
    ) {
        when (result) {
            is SelnodexResult.Success -> {
                val paywall: SelnodexPaywall = result.value
                Firebase.analytics.logEvent(
                        "get_paywall_success", bundleOf(
                            Pair(
                                "time_past", (System.currentTimeMillis() - startTime)
                            )
                        )
                    )

                // The second stage of loading. Only when this configuration also succeeds is the
                // paywall cached.
                SelnodexUI.getViewConfiguration(
                    paywall,
                    timeInterval
                ) { result ->
                    handleViewConfigurationResult(
                        startTime,
                        paywallId,
                        paywall,
                        show,
                        callback,
                        activity,
                        result
                    )
                }

            }

            is SelnodexResult.Error -> {
                Firebase.analytics.logEvent(
                        "get_paywall_error", bundleOf(
                            Pair(
                                "time_past", (System.currentTimeMillis() - startTime)
                            )
                        )
                    )
                AppLog.verbose("getPaywall error:" + result.error,LOG_TAG)
                // Passing null skips view removal but still restores the window, clears isShowing
                // and runs pendingCallback.
                removePaywallView(null)
            }
        }
    }

    private fun handleViewConfigurationResult(
        startTime: Long,
        paywallId: String,
        paywall: SelnodexPaywall,
        show: Boolean,
        callback: PaywallCallback?,
        activity: AppCompatActivity,
        result: com.selnodex.utils.SelnodexResult<SelnodexUI.LocalizedViewConfiguration>
    ) {
        when (result) {
            is com.selnodex.utils.SelnodexResult.Success -> {
                Firebase.analytics.logEvent(
                        "get_view_configuration_success", bundleOf(
                            Pair(
                                "time_past", (System.currentTimeMillis() - startTime)
                            )
                        )
                    )
                // Stores the paywall with its configuration, so later preparePaywall calls for
                // this id display it without a network round trip.
                loadedPaywalls[paywallId] = Pair(paywall, result.value)
                AppLog.debug("loaded $paywallId:$tag",LOG_TAG)

            }

            is com.selnodex.utils.SelnodexResult.Error -> {
                val selnodexError = result.error
                Firebase.analytics.logEvent(
                        "get_view_configuration_error", bundleOf(
                            Pair(
                                "time_past", (System.currentTimeMillis() - startTime)
                            )
                        )
                    )
                AppLog.verbose("getViewConfiguration error:$selnodexError",LOG_TAG)
                removePaywallView(null)
            }
        }
    }

    /**
     * Intercepts back while enabled. When no visible paywall exists, it disables itself and
     * re-dispatches the press, so the next handler or the default behavior receives it instead of
     * this callback looping.
     */
    private class BackPressCallback(private val activity: AppCompatActivity) : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Checks the current shared paywallView, not a view captured at registration, so one
            // callback works for any later display.
            paywallView?.takeIf { it.visibility == View.VISIBLE }?.let {
                removePaywallView(paywallView)
            } ?: run {
                isEnabled = false
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    /**
     * Undoes displayPaywall. It restores the window, clears the shared view and showing flag, then
     * continues the caller's flow through pendingCallback.
     */
    private fun removePaywallView(paywallView: SelnodexPaywallView?) {
        // A view that is not attached to a ViewGroup leaves the state untouched
        paywallView?.let {
            if (it.parent == null || it.parent !is ViewGroup) return
            val parentView = it.parent as ViewGroup
            parentView.removeView(it)
        }
        restoreWindowState()
        this.paywallView = null
        isShowing = false;
        // pendingCallback is not cleared, so it runs again on each later removal until
        // preparePaywall replaces it.
        pendingCallback?.run()
    }

    /**
     * Reverses applyPaywallWindowStyle using the fields it saved; without an activity reference it
     * changes nothing.
     */
    private fun restoreWindowState() {
        activityRef.get()?.let { activity ->
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            activity.window.attributes.flags = savedFlags
            val w = WindowInsetsControllerCompat(
                activity.window, activity.window.decorView
            )
            w.systemBarsBehavior = savedSystemUiVisibility
            // System bars are shown again only when a bottom navigation inset existed before the
            // paywall opened.
            if (lightNavigationBar) {
                w.show(WindowInsetsCompat.Type.systemBars())
            }
        }
    }

    // Saves the current window state for restoreWindowState, then lays the paywall out edge to edge
    private fun applyPaywallWindowStyle(activity: AppCompatActivity) {
        // Insets may be null before the decor view is attached; lightNavigationBar then becomes
        // false.
        val compatInsets = ViewCompat.getRootWindowInsets(activity.window.decorView)
        val navigationBarInsets = compatInsets?.getInsets(WindowInsetsCompat.Type.navigationBars())
        val navigationBarColor = navigationBarInsets?.bottom
        // For example, a 48 px bottom inset gives true, while 0 or missing insets give false.
        lightNavigationBar = navigationBarColor?.takeIf { it > 0 } != null
        val w = WindowInsetsControllerCompat(
            activity.window, activity.window.decorView
        )
        // These must be captured before any change below, since restoreWindowState writes them
        // back verbatim.
        savedFlags = activity.window.attributes.flags
        savedSystemUiVisibility = w.systemBarsBehavior
        activityRef = WeakReference(activity)
        w.hide(WindowInsetsCompat.Type.navigationBars())
        w.show(WindowInsetsCompat.Type.statusBars())
        activity.window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        w.systemBarsBehavior = 2
    }

    /**
     * Only adds analytics and logging; the return value comes from the default listener.
     */
    override fun onLoadingProductsFailure(error: SelnodexError, context: Context): Boolean {
        Firebase.analytics.logEvent("${tag}_onLoadingProductsFailure", bundleOf(Pair("error", error.message)))
        AppLog.debug("onLoadingProductsFailure",LOG_TAG)
        return super.onLoadingProductsFailure(error, context)
    }

    /**
     * Only logs the failure under the current tag; the paywall stays open.
     */
    override fun onPurchaseFailure(
        error: SelnodexError,
        product: SelnodexPaywallProduct,
        context: Context
    ) {
        AppLog.debug("onPurchaseFailure",LOG_TAG)
        Firebase.analytics.logEvent("${tag}_purchase_failed", bundleOf(Pair("error", error.message)))
    }

    /**
     * Only a successful purchase closes the paywall; pending and canceled results are just logged.
     */
    override fun onPurchaseFinished(
        purchaseResult: SelnodexPurchaseResult,
        product: SelnodexPaywallProduct,
        context: Context
    ) {
        AppLog.debug("onPurchaseFinished",LOG_TAG)
        if (purchaseResult == SelnodexPurchaseResult.Pending) {
            AppLog.verbose(
                "Pending, ${product.localizedTitle}",LOG_TAG)
            Firebase.analytics.logEvent(
                    "${tag}_purchase_pending",
                    bundleOf(Pair("product", product.localizedTitle))
                )
        } else if (purchaseResult is SelnodexPurchaseResult.Success) {
            AppLog.verbose("onPurchaseSuccess",LOG_TAG)
            Firebase.analytics.logEvent(
                    "${tag}_purchase_success",
                    bundleOf(Pair("product", product.localizedTitle))
                )
            // Turning ads off makes every later preparePaywall return early at the isAdsEnabled
            // check.
            helper.setAdsEnabled(false)
            removePaywallView(paywallView)
            // Receives the tag of the latest preparePaywall call, since tag is shared state.
            SelnodexManager.trackPurchase(context, purchaseResult, product, tag)
        } else if (purchaseResult == SelnodexPurchaseResult.UserCanceled) {
            AppLog.verbose(
                "UserCanceled, ${product.localizedTitle}",LOG_TAG)
            Firebase.analytics.logEvent(
                    "${tag}_purchase_cancel",
                    bundleOf(Pair("product", product.localizedTitle))
                )
        }
    }

    /**
     * The default behavior runs first, then the start is logged under the current tag.
     */
    override fun onPurchaseStarted(
        product: SelnodexPaywallProduct,
        context: Context
    ) {
        super.onPurchaseStarted(product, context)
        AppLog.debug( "onPurchaseStarted",LOG_TAG)
        Firebase.analytics.logEvent(
                "${tag}_purchase_started",
                bundleOf(Pair("product", product.localizedTitle))
            )
    }

    /**
     * After the default handling and a log entry, shows a short toast; the paywall stays open.
     */
    override fun onRestoreFailure(
        error: SelnodexError,
        context: Context
    ) {
        super.onRestoreFailure(error, context)
        AppLog.verbose("onRestoreFailure error:$error",LOG_TAG)
        Toast.makeText(
            context,
            ToastStrings.restoreFailed,
            Toast.LENGTH_SHORT
        ).show()
    }

}
