/*
 * A base splash screen that subclasses finish by supplying views, config, consent, ads and the
 * next activity. It hides the navigation bar, logs analytics and builds the next-screen intent. It
 * then runs a remote-config fetch and a consent step as two coroutines. After consent it routes
 * through initAdRunnable and continueAppRunnable to continueApp. From there it either shows an
 * app-open ad carrying nextIntent or opens the next screen, directly or after a delay. nextIntent
 * is set in onCreate and read by every later step, so it must be assigned before the coroutine
 * launches.
 */
package app.intro

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import app.ads2.ConfigValues
import app.ads2.RemoteConfigHelper
import banner.BannerBase
import app.bundle.Bundles
import app.consent3.ConsentManager
import app.events.NotificationEvents
import app.interstitial.AppOpenAd
import controller.BaseAdController
import app.notification.NotificationBus
import app.support.IntentUtils
import app.support.NativeAdViewIds
import app.timing.AverageTimeTracker
import app.tracking.AppLog
import app.tracking.AppUtils
import app.tracking.TrackerPrefs
import app.ui.UpdateDialog
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import dravirix.StaticNotification
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

abstract class IntroActivity : AppCompatActivity() {

    /**
     * Ad fields stay null until startNormal creates them, so the getters below return null before
     * that.
     */
    private var openAd: AppOpenAd? = null
    private var introAd: BannerBase? = null
    private var nearbyAd: BaseAdController? = null
    private var isFirstLaunch = true

    /**
     * Assigned in onCreate before the coroutine starts; continueApp, startNormal and
     * openNextScreen all read it, and reading it unassigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var nextIntent: Intent

    /**
     * Lazy, so the tracker is first created inside the remote-config callback when startTimer is
     * called.
     */
    private val adManager by lazy {
        AverageTimeTracker.getInstance(applicationContext)
    }

    /**
     * When false, the consent dialog is skipped and onCreate does not wait for either job before
     * calling runAfterConsent.
     */
    protected open fun shouldShowAd(): Boolean = true
    /**
     * Only used when createOpenAd returns null, as the delay in milliseconds before opening the
     * next screen.
     */
    protected open fun getSplashDelay(): Long {
        return 2500
    }
    protected open fun onPrepareAds(){

    }
    protected open fun createInterstitialAd(): BannerBase? = null
    protected open fun createNativeAd(): BaseAdController? = null

    protected open fun getIntroView(): View? = null
    protected abstract fun createContentView(): View

    protected abstract fun getNextActivityClass(): Class<*>

    protected open fun createNextIntent(): Intent {
        return Intent(this, getNextActivityClass())
    }

    protected fun getInterstitialAd(): BannerBase? = introAd
    protected fun getNativeAd(): BaseAdController? = nearbyAd

    protected abstract fun initConfig()

    protected abstract fun createOpenAd(): AppOpenAd?

    protected abstract fun prepareConsent()

    protected abstract fun showConsent(activity: IntroActivity, callback: Runnable)

    protected abstract fun runAfterConsent(
        runnable: Runnable
    )

    protected abstract fun initViews()

    /**
     * Maps the remote string to a variant; any unmatched value, including an empty one, falls back
     * to with_openad. For example, "without_tutor" gives openAdEnabled true, so continueApp still
     * goes through startNormal.
     */
    fun getDraviRixAdTest(): DraviRixAdTest {
        return ConfigValues.getInstance(this).getStringValue("static_notif_ad_test").let {
            when (it) {
                "with_tutor" -> DraviRixAdTest.with_tutor
                "without_tutor" -> DraviRixAdTest.without_tutor
                "open_menu" -> DraviRixAdTest.open_menu
                else -> DraviRixAdTest.with_openad
            }
        }
    }

    /**
     * Three flags per variant; within this class only openAdEnabled is read, in continueApp.
     */
    enum class DraviRixAdTest(val openAdEnabled: Boolean, val tutorEnabled: Boolean, val showAdOnBack: Boolean) {
        with_openad(true, true, true),
        with_tutor(false, true, true),
        without_tutor(true, false, false),
        open_menu(false, false, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Bar behaviour is set up before super.onCreate; navigation bars stay hidden and reappear
        // only briefly after a swipe.
        var decorView = window.decorView
        var insertController = WindowCompat.getInsetsController(window, decorView)
        insertController.apply {
            hide(WindowInsetsCompat.Type.navigationBars())
            show(WindowInsetsCompat.Type.statusBars())
        }
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        insertController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        super.onCreate(savedInstanceState)

        val tracker = TrackerPrefs.getInstance(this)

        Firebase.analytics
            .logEvent("intro_page_seen", null)

        // Counted on every onCreate, so a recreated activity also increments it.
        tracker.incrementAppOpenCount()

        Log.d("IntroActivityLog", "onCreate: started")


        createContentView()
        initConfig()


        supportActionBar?.hide()
        initViews()

        StaticNotification.checkDraviRixClick(this, object : StaticNotification.DraviRixClickListener { override fun onClick() {
            Firebase.analytics.logEvent("static_notif_click_all", null)
            // The button id defaults to -1 when the intent or the extra is absent.
            val buttonId = intent?.getIntExtra("static_notif_btn_id", -1) ?: -1
            Log.d("IntroActivityLog", "static notification click, button: $buttonId")
        } })
        NotificationBus.register(this, object : NotificationEvents.ClickListener {
            override fun onClick() {
                Firebase.analytics.logEvent("remote_notification_click", null)
            }
        })

        //prepare next intent for new screen
        nextIntent = createNextIntent().also {
            // Extras from the launching intent are copied so the next screen receives the same
            // notification data.
            val extras = this.intent?.extras
            if (extras != null)
                it.putExtras(extras)
        }

        val startTime = System.currentTimeMillis()

        // lifecycleScope cancels this coroutine when the activity is destroyed, so a closed intro
        // never reaches runAfterConsent.
        lifecycleScope.launch {
            val remoteConfigJob = async {
                // suspendCoroutine turns the callback into a suspension; resuming the same
                // continuation twice throws IllegalStateException, so onResult must fire once.
                suspendCoroutine { cont ->
                    RemoteConfigHelper.fetchAndShow(
                        this@IntroActivity,
                        object :
                            UpdateDialog.UpdateListener {
                            override fun onResult(next: Boolean) {
                                AppLog.debug("connected to firebase, waiting for the continue app if next : true, next:$next", INTRO_TAG)
                                AppLog.debug("remote config job is completed / time past : ${System.currentTimeMillis() - startTime} ", INTRO_TAG)
                                Firebase.analytics.logEvent(
                                    "remote_config_init_completed", Bundles.of(
                                        "time_past" to (System.currentTimeMillis() - startTime)
                                    )
                                )
                                // The timer is given the elapsed milliseconds since startTime,
                                // e.g. 1200 if config arrived 1.2 s after launch.
                                adManager.startTimer((System.currentTimeMillis() - startTime))
                                cont.resume(next)
                            }
                        })
                }
            }
            val consentJob = async {
                suspendCoroutine { cont ->
                    if (ConsentManager.customHandler == null) {
                        ConsentManager.customHandler = ConsentManager.defaultHandler
                    }

                    Firebase.analytics.logEvent(
                        "consent_init", Bundles.of(
                            "time_past" to (System.currentTimeMillis() - startTime)
                        )
                    )
                    AppLog.debug("consent init check / time past : ${System.currentTimeMillis() - startTime} ", INTRO_TAG)

                    prepareConsent()

                    // Both branches resume with true and log the same completion event; only the
                    // showConsent branch waits for the user.
                    if(shouldShowAd()) {
                        showConsent(this@IntroActivity) {
                            AppLog.debug("consent job is completed / time past : ${System.currentTimeMillis() - startTime} ", INTRO_TAG)
                            Firebase.analytics.logEvent(
                                "consent_init_completed",
                                Bundles.of("time_past_response" to (System.currentTimeMillis() - startTime))
                            )
                            cont.resume(true)
                        }
                    } else {
                        AppLog.warning("consent job is completed / needToAskConsent = false!!!! > time past : ${System.currentTimeMillis() - startTime} ", INTRO_TAG)
                        Firebase.analytics.logEvent(
                            "consent_init_completed",
                            Bundles.of("time_past_response" to (System.currentTimeMillis() - startTime))
                        )
                        cont.resume(true)
                    }
                }
            }

            // Only completion is waited on here; the Boolean results of the two jobs are not read.
            if(shouldShowAd()){
                awaitAll(remoteConfigJob, consentJob)
            }

            // The subclass decides when to run initAdRunnable, possibly from a non-UI thread.
            this@IntroActivity.runAfterConsent { initAdRunnable.run() }

        }

        // An enabled callback consumes back presses, so back does not close the intro; it only
        // logs.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Firebase.analytics.logEvent("intro_back_pressed", null)
                AppLog.info("intro back pressed")
            }
        })


    }

    override fun onStop() {
        super.onStop()
        // Clears the shared handler so it does not outlive this screen's visible period.
        ConsentManager.customHandler = null
    }

    /**
     * runOnUiThread makes the permission request and handler posting happen on the main thread.
     * When the intro showcase is active, continuing waits for the permission callback.
     */
    private val initAdRunnable: Runnable = Runnable {
        runOnUiThread {
            Log.d("IntroActivityLog", "continueApp: initAdmost runnable")
            if (StaticNotification.isCurrentShowCase(this, "intro")) {
                StaticNotification.requestPermission(this) {
                    NativeAdViewIds.getHandler(this@IntroActivity)
                        .post(continueAppRunnable)
                }
            } else {
                NativeAdViewIds.getHandler(this@IntroActivity)
                    .post(continueAppRunnable)
            }
        }
    }

    /**
     * One Runnable instance wraps continueApp so the handler posts the same object each time.
     */
    private val continueAppRunnable: Runnable = Runnable {
        continueApp()
    }

    /**
     * Non-custom intents always take startNormal. Custom intents get the variant attached and skip
     * ads only when openAdEnabled is false. For example, a custom intent under with_tutor opens
     * the next screen directly, while under with_openad it goes through startNormal.
     */
    private fun continueApp() {
        // Continuing is posted asynchronously, so the activity may already be finishing by now.
        if (!AppUtils.isActivityAlive(this)) {
            Log.d("IntroActivityLog", "continueApp: context not valid")
            return
        }

        if (!IntentUtils.isCustomIntent(intent)) {
            Log.d("IntroActivityLog", "continueApp: !AppUtils.isCustomIntent(intent)")
            startNormal()
            return
        } else {
            Log.d("IntroActivityLog", "continueApp: AppUtils.isCustomIntent")

            // Always true in this branch, since the check above already passed.
            val isCustomIntent = IntentUtils.isCustomIntent(intent)
            val static_abtest = getDraviRixAdTest().also {
                // The enum travels as a Serializable extra to the next screen.
                nextIntent.putExtra("static_notif_ad_test", it)
            }
            if (isCustomIntent && !static_abtest.openAdEnabled) {
                openNextScreen()
            } else {
                startNormal()
            }
        }
    }

    private fun startNormal() {
        Log.d("IntroActivityLog", "startNormal: started")

        // Ads are created only on this path; the direct openNextScreen branch never builds them.
        openAd = createOpenAd()
        introAd = createInterstitialAd()
        nearbyAd = createNativeAd()

        onPrepareAds()

        Log.d("IntroActivityLog", "startNormal: openAd:$openAd")
        val ad = openAd
        if (ad != null) {
            // When an open ad exists, this class does not call openNextScreen itself; the ad
            // receives nextIntent with the placement name.
            ad.showWithIntent(nextIntent, "byelab_intro_inters")
        } else {
            // Without an open ad, opening is delayed by getSplashDelay on the main looper;
            // openNextScreen rechecks liveness.
            Handler(Looper.getMainLooper()).postDelayed({ openNextScreen() }, getSplashDelay())
        }
    }

    private fun openNextScreen(){
        if(!AppUtils.isActivityAlive(this)) return
        startActivity(nextIntent)
        // Finishing removes the intro from the back stack, so back from the next screen does not
        // return here.
        finish()
    }

    companion object {
        /**
         * Same tag text as the literal used by the Log.d calls, so all intro logs filter together.
         */
        private const val INTRO_TAG = "IntroActivityLog"
    }

}
