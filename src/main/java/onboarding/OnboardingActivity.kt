package onboarding

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import banner.BannerBase
import app.ads2.ConfigValues
import app.onboarding.ButtonState
import app.onboarding.OnboardingPagerAdapter
import app.onboarding.OnboardingViewModel
import app.onboarding.PagerEvent
import app.databinding.ViewPagerLayoutBinding
import app.interstitial.InterstitialAd
import app.intro.IntroActivity
import ad.banner.ToastMessages
import callback.LoadResultListener
import controller.BaseAdController
import app.tracking.AppLog
import app.tracking.AppUtils
import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.animation.PathInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * Abstract class that defines the onboarding flow.
 *
 * Subclasses must define:
 * - getNextActivity(): The next activity to navigate to after onboarding
 * - pages: The list of onboarding values to show
 * - createPageTransformer(): The page transformer for the ViewPager
 * - createInterstitial(): The interstitial ad to show at the end of onboarding
 *
 * Optionally, subclasses can override createBannerAd() and createNativeAd().
 */
abstract class OnboardingActivity : AppCompatActivity() {

    /**
     * Abstract properties / methods:
     */

    /**
     * The pages to show during onboarding.
     */
    protected abstract val pages: List<androidx.fragment.app.Fragment>

    /**
     * The next activity to navigate to after onboarding is complete.
     */
    protected abstract fun getNextActivity(): Class<*>

    /**
     * The page transformer for the ViewPager (nullable).
     */
    abstract fun createPageTransformer(): ViewPager2.PageTransformer?

    /**
     * Creates an interstitial ad shown at the end of the onboarding flow (nullable).
     */
    protected abstract fun createInterstitial(): InterstitialAd?

    /**
     * Creates a banner ad shown on the onboarding screen.
     *
     * @return The banner ad instance, or null to disable banner ads.
     */
    protected open fun createBannerAd(): BannerBase? = null

    /**
     * Creates a native ad shown on the onboarding screen.
     *
     * @return The native ad instance, or null to disable native ads.
     */
    protected open fun createNativeAd(): BaseAdController? = null


    /**
     * ---------------------------------------------
     *  Non-required helper functions or properties
     * ---------------------------------------------
     */

    lateinit var binding: ViewPagerLayoutBinding

    /** Holds a countdown timer for the onboarding screen. */
    private var countDownTimer: CountDownTimer? = null

    /** Interstitial ad instance displayed by the onboarding screen. */
    private var interstitial: InterstitialAd? = null

    /** Set once a button state has been sent to the view model. */
    private var done = false

    /** Reference to the native ad. */
    private var nativeAd: BaseAdController? = null

    /** Reference to the banner ad. */
    private var bannerAd: BannerBase? = null

    /** Tag for logging. */
    val tag = "Onboarding"

    /** View model holding the pager and button states. */
    protected val viewModel: OnboardingViewModel by viewModels()

    /** Utility to read the config values. */
    protected val remoteConfig by lazy {
        // Resolved on first use, so subclasses and onCreate share one ConfigValues instance per
        // activity.
        ConfigValues.getInstance(this)
    }

    /** Keeps track of pages seen by the user to prevent double counting page views. */
    private val pageSeen = hashMapOf((1 to true))

    /** Adapter supplying the onboarding pages. */
    private val pagerAdapter by lazy {
        // Lazy because pages is abstract and only safe to read after the subclass has initialised
        // it.
        OnboardingPagerAdapter(this, pages)
    }

    /** Block of logic to track what the user saw on each page of onboarding. */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            viewModel.setPageState(PagerEvent.PageStateChanged(state))
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            viewModel.setPageState(
                PagerEvent.PageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
            )
        }

        /**
         * This method is called after a page has been selected.
         *
         * @param position - the page that was selected
         */

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // A missing key reads as null, which counts as not yet seen.
            if (pageSeen[position + 1] != true) {
                Firebase.analytics
                    .logEvent("onboarding_${position + 1}_page_seen", null)
                pageSeen[position + 1] = true
            }
            viewModel.setPageState(PagerEvent.PageSelected(position, isDone()))
            // Update the button text on swipe
            val isCurrentlyEnabled = if (position == pages.size - 1) isDone() else true
            viewModel.setButtonState(
                ButtonState.ScrollingPage(
                    getNextButtonText(),
                    isDone(),
                    isCurrentlyEnabled
                )
            )
        }
    }

    /**
     * Returns true once a button state has been sent.
     */
    open fun isDone(): Boolean {
        return done
    }

    /**
     * Sets whether a button state has been sent.
     */
    open fun setDone(done: Boolean) {
        this.done = done
    }

    /**
     * Returns the pager that displays the onboarding pages.
     *
     * @return The ViewPager2 instance used for onboarding.
     */
    protected fun getPager(): ViewPager2 {
        return binding.pager
    }

    /**
     * Returns the text to display on the next button based on the pager's current page.
     *
     * @return The label for the next button.
     */
    protected
    /**
     * Worked example with 3 pages (itemCount 3): position 0 gives the first-page label, position 1
     * falls in 1..<2 and gives the next-page label, position 2 gives the last-page label. With a
     * single page the last-page check wins.
     */
    fun getNextButtonText(): String {
        return when {
            isLastPage() -> getString(ToastMessages.lastPageLabel)
            binding.pager.currentItem in 1..<pagerAdapter.itemCount - 1 -> getString(
                ToastMessages.nextPageLabel
            )

            else -> getString(ToastMessages.firstPageLabel)
        }
    }

    /**
     * Indicates if the current page is the last one. Used to update the button label.
     *
     * @return true if the current page is the last one, false otherwise.
     */
    fun isLastPage(): Boolean {
        return binding.pager.currentItem == pagerAdapter.itemCount - 1
    }

    /**
     * Provide a banner ad to be displayed on the onboarding flow.
     */
    open fun setBannerAd(ad: BannerBase?) {
        bannerAd = ad
    }

    /**
     * Provide a native ad to be displayed on the onboarding flow.
     */
    open fun setNativeAd(ad: BaseAdController?) {
        nativeAd = ad
    }

    /**
     * Creates an [Intent] to launch the next activity after the onboarding flow completes.
     *
     * It adds any existing extras from the current [Intent] to the new one, ensuring that data
     * passed to [OnboardingActivity] is preserved and forwarded to the next activity.
     *
     * @return The [Intent] to start [getNextActivity], with necessary extras included.
     */
    open fun createNextIntent(): Intent {
        val intent = Intent(this, getNextActivity())
        // Forwards every extra received by this screen, so data meant for the next activity passes
        // through onboarding unchanged.
        this.intent?.extras?.let { intent.putExtras(it) }
        return intent
    }

    /**
     * Finishes the onboarding if it is disabled, if a custom intent disables it,
     * or if ads are not enabled.
     *
     * Returns true if any of the three conditions applies.
     */
    private fun shouldSkipOnboarding(): Boolean {
        // If any of the three flags is false, the next activity is started and this one finishes.
        // The return value is then true as well, so onCreate stops before inflating the layout.
        val introEnabled = remoteConfig.getBooleanValue("onboarding_enabled")
        // A missing intent or extra counts as tutorial enabled. API 33+ uses the typed
        // getSerializableExtra; older versions cast the result and treat a wrong type as missing.
        val tutorEnabled = if (intent != null) {
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    "static_notif_ad_test",
                    IntroActivity.DraviRixAdTest::class.java
                )
            } else
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("static_notif_ad_test") as? IntroActivity.DraviRixAdTest)?.tutorEnabled
                ?: true
        } else {
            true
        }
        val adsEnabled = remoteConfig.isAdsEnabled
        val reason = when {
            (!introEnabled) -> "onboarding disabled"
            (!tutorEnabled) -> "custom intent without onboarding"
            (!adsEnabled) -> "user is premium"
            else -> null
        }
        if (!introEnabled || !tutorEnabled || !adsEnabled) {
            finishOnboarding(reason)
        }
        return !introEnabled || !tutorEnabled || !adsEnabled
    }

    /**
     * Finishes the onboarding flow and navigates to the next activity.
     * The [reason] will be logged, if provided.
     */
    private fun finishOnboarding(reason: String? = null) {
        Firebase.analytics.logEvent("user_dismissed_onboarding", null)
        Firebase.analytics.logEvent("user_at_home", null)
        reason?.let {
            AppLog.error("finishing onboarding..., because $it", tag)
        }
        startActivity(createNextIntent())
        finish()
    }

    /**
     * Shows the provided interstitial ad if available and finishes onboarding after it closes.
     * If no interstitial is available, immediately finishes the onboarding flow.
     */
    private fun showInterstitialThenFinish() {
        if (interstitial != null) {
            // The finish runs from the ad's close action, so the next activity starts only after
            // the interstitial is gone.
            interstitial!!.showWithAction({
                finishAfterInterstitial(this)
            }, "onboarding_inters")
        } else {
            finishOnboarding("there is no inters")
        }
    }

    private fun goBack() {
        // Does nothing on the first page.
        if (binding.pager.currentItem > 0) {
            binding.pager.currentItem = binding.pager.currentItem - 1
        }
    }

    private fun sendEvent(state: ButtonState) {
        viewModel.setButtonState(state)
        // Every button state sent through here also marks the flow done, which the next countdown
        // tick and advance() rely on.
        setDone(true)
    }

    /** Starts the countdown timer that updates the button state while waiting for the interstitial. */
    private fun startCountdown() {
        // Falls back to 15 * 1000 = 15000 ms when there is no interstitial. Ticks come every 200
        // ms.
        val timeout = interstitial?.computeTimeout() ?: (15 * 1000L)
        val showInters = remoteConfig.getBooleanValue("onboarding_inters_enabled")
        countDownTimer = object : CountDownTimer(timeout, 200L) {
            override fun onFinish() {
                // Callbacks return early unless AppUtils reports the activity alive, so no state
                // is pushed to a finished screen.
                if (!AppUtils.isActivityAlive(this@OnboardingActivity)) return
                sendEvent(ButtonState.Timeout(getNextButtonText()))
                // Lets advance() finish from the last page even if no ad response ever arrived.
                intersShown = true
                AppLog.error("onboarding countdown finished", tag)
            }

            override fun onTick(millisUntilFinished: Long) {
                if (!AppUtils.isActivityAlive(this@OnboardingActivity)) return

                // Without an interstitial, or with inters disabled in config, this marks the flow
                // done, so the check below ends the timer on this same tick.
                if (interstitial == null || !showInters) {
                    sendEvent(ButtonState.NoInters(getNextButtonText()))
                }

                if (isDone()) {
                    // onFinish is called by hand because cancel() stops the timer without calling
                    // it. The Timeout state it sends replaces whatever state was sent before.
                    onFinish()
                    cancel()
                    return
                }

                val timeString = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished).toString()

                // only change to wait if we are on the last page
                if (pagerAdapter.itemCount - 1 == binding.pager.currentItem) {
                    viewModel.setButtonState(ButtonState.WaitForInters(getString(ToastMessages.waitingLabel)))
                }
                AppLog.verbose(
                    "onboarding countdown : $timeString",
                    tag
                )
            }
        }.start()
    }

    /**
     * Advances the pager by one page.
     *
     * If [duration] is non-zero, performs an animated scroll over that duration.
     * If [duration] is zero, scrolls to the next page with the pager's own smooth scroll.
     *
     * If the pager is on the last page and the countdown has finished or the flow is done,
     * finishes the onboarding.
     *
     * @param btn The view (e.g. a button) that triggered this navigation, which is used
     *            to disable the button when the onboarding should finish.
     * @param duration Duration in milliseconds for the animated scroll.
     */
    fun advance(
        btn: View,
        duration: Long
    ) {
        val currentPos = binding.pager.currentItem
        // The last page finishes either when the countdown has ended (intersShown) or when any
        // button state has been sent (isDone).
        val shouldFinish = currentPos == pagerAdapter.itemCount - 1 && (intersShown)
        val isDone = currentPos == pagerAdapter.itemCount - 1 && isDone()
        if (shouldFinish || isDone) {
            // Disabling the button keeps further taps from calling showInterstitialThenFinish a
            // second time.
            btn.isEnabled = false
            btn.isActivated = false
            btn.isClickable = false
            showInterstitialThenFinish()
        } else if (duration != 0L) {
            val pager = binding.pager
            pager.animatePageScroll(currentPos + 1, duration)
        } else {
            binding.pager.setCurrentItem(currentPos + 1, true)
        }
    }

    /**
     * Animates the transition to the specified [position] in the ViewPager2 over the given [duration].
     *
     * Animates page scroll over the given [duration] in milliseconds.
     *
     * Optionally, a custom [interpolator] and [distance] can be provided to control the animation.
     *
     * @param position The target page position to scroll to.
     *
     */
    fun ViewPager2.animatePageScroll(
        position: Int,
        duration: Long,
        interpolator: TimeInterpolator = PathInterpolator(0.8f, 0f, 0.35f, 1f),
        distance: Int = width - paddingLeft - paddingRight
    ) {
        // Animates the total pixel offset. For example, with width 1080, no padding and a move
        // from page 1 to page 2, the value runs from 0 to 1080.
        val animator = ValueAnimator.ofInt(
            0,
            (position - currentItem) * distance,
        )

        // Holds the last animated value between frames so each frame scrolls only by the change
        // since the previous one.
        val savedScrollValue = Ref.IntRef()
        val recyclerView = getChildAt(0) as? RecyclerView

        animator.addUpdateListener { animator ->
            updateScroll(this, savedScrollValue, recyclerView, animator)
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // snap straight to the target page
                setCurrentItem(position, true)
                post { advancePager() }
            }
        })
        animator.interpolator = interpolator
        animator.duration = duration
        animator.start()
    }

    /**
     * Runs on the pager once the animated scroll has ended.
     */
    private fun ViewPager2.advancePager() {
        endFakeDrag()
    }

    private fun updateScroll(
        pagerViewPager: ViewPager2,
        savedScrollValue: Ref.IntRef,
        recyclerView: RecyclerView?,
        animator: ValueAnimator
    ) {
        val scrollVal = animator.animatedValue as Int
        // Example: frames giving 0, 300 and 700 scroll by 300 and then 400 pixels. In RTL layouts
        // the sign is flipped so the pages move the other way.
        var dx =
            if (pagerViewPager.layoutDirection == ViewPager2.LAYOUT_DIRECTION_RTL) {
                -1 * (scrollVal - savedScrollValue.element)
            } else {
                scrollVal - savedScrollValue.element
            }
        recyclerView?.scrollBy(dx, 0)
        savedScrollValue.element = scrollVal
    }

    /** Action run by the interstitial to finish the onboarding flow. **/
    private fun finishAfterInterstitial(it: OnboardingActivity) {
        it.finishOnboarding()
    }

    /** Set when the countdown has finished. */
    private var intersShown = false

    override fun onCreate(savedBundleInstance: Bundle?) {
        super.onCreate(savedBundleInstance)
        // Stops before the layout is inflated only when shouldSkipOnboarding returns true.
        if (shouldSkipOnboarding()) return

        binding = ViewPagerLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val showInters = remoteConfig.getBooleanValue("onboarding_inters_enabled")
        val showNative = remoteConfig.getBooleanValue("onboarding_native_enabled")
        val showBanner = remoteConfig.getBooleanValue("onboarding_banner_enabled")
        // The interstitial exists only when onboarding_inters_enabled is set, so the countdown
        // below never starts without one.
        if (showInters) {
            interstitial = createInterstitial()
            interstitial?.setReloadAfterDismiss(false)
        }
        if (showNative) setNativeAd(createNativeAd())
        if (showBanner) setBannerAd(createBannerAd())
        // With no interstitial the button is released at once; otherwise the countdown or an ad
        // response decides when it is.
        if (interstitial == null) sendEvent(ButtonState.NoInters(getNextButtonText()))
        else {
            startCountdown()
        }
        // Any ad response marks the flow done, and the next tick then ends the countdown.
        interstitial?.setSecondaryListener(object : LoadResultListener {
            override fun onLoadResult(loaded: Boolean) {
                sendEvent(ButtonState.HasResponse(getNextButtonText()))
            }
        })
        getPager().setPageTransformer(createPageTransformer())
        binding.pager.adapter = pagerAdapter
        binding.pager.registerOnPageChangeCallback(pageChangeListener)
        // The callback is always enabled, so back never leaves this screen. It only steps back one
        // page, and on the first page it just logs the event.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(
                true
            ) {
                override fun handleOnBackPressed() {
                    if (binding.pager.currentItem == 0) {
                        AppLog.info("onboarding back pressed")
                        Firebase.analytics
                            .logEvent("onboarding_back_pressed", null)
                    }
                    goBack()
                }
            })

    }

    override fun onDestroy() {
        // Stops the timer so its callbacks cannot run after the activity is gone.
        countDownTimer?.cancel()
        if (::binding.isInitialized) binding.pager.unregisterOnPageChangeCallback(pageChangeListener)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        Firebase.analytics.logEvent("user_in_onboarding", null)
    }
}
