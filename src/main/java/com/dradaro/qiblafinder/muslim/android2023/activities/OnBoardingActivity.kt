/*
 * Three-page onboarding screen on top of the base onboarding activity, which supplies the pager,
 * binding, view model and advance. Pager events from the view model drive two things. Scroll
 * progress sets the play position of a color animator that paints the pager background, and page
 * selection highlights one of three footer dots. A page transformer fades and shifts each page's
 * title, description and button during a swipe. The action button moves forward through advance,
 * and getNextActivity names MainActivity for the base class.
 */
package com.dradaro.qiblafinder.muslim.android2023.activities

import app.interstitial.InterstitialAd
import app.ads.loadOnboardingInterstitial
import androidx.fragment.app.Fragment
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import onboarding.OnboardingActivity
import onboarding.OnboardingPageFragment
import app.onboarding.PagerEvent
import res.DrawableIds
import res.ViewIds
import screen.ScreenSetup
import util.setThrottledClick

class OnBoardingActivity : OnboardingActivity() {

    private val colors = listOf(
        Color.WHITE,
        Color.WHITE,
        Color.WHITE,
        Color.WHITE
    )
    /**
     * Each page owns one pageDuration slice of the animator. Four colors give three slices, so the
     * duration is 3 × 200000000 = 600000000 ms.
     */
    private val pageDuration = 200000000L
    /**
     * Every color in the list is white, so the evaluated background stays white at any play time.
     */
    private val colorAnimator = ValueAnimator.ofObject(ArgbEvaluator(), *colors.toTypedArray()).apply {
        duration = (colors.size-1) * pageDuration
        addUpdateListener { updateBackgroundColor(this) }
    }

    override val pages: List<Fragment>
        get() = listOf(
            OnboardingPageFragment.newInstance(0),
            OnboardingPageFragment.newInstance(1),
            OnboardingPageFragment.newInstance(2)
        )

    override fun getNextActivity(): Class<*> {
        return MainActivity::class.java
    }

    override fun createPageTransformer(): ViewPager2.PageTransformer {
        return ViewPager2.PageTransformer { page, position ->
            transformPage(page, position)
        }
    }

    override fun createInterstitial(): InterstitialAd {
        return loadOnboardingInterstitial()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A skipped onboarding has already moved on and has no layout.
        if (isFinishing) return
        ScreenSetup.setup(this)
        binding.actionButton.setThrottledClick { animateNextButton(this) }

        viewModel.getPageState().observe(this) { pagerEvent ->
            handleOnboardingState(pagerEvent)
        }
    }

    private fun handleOnboardingState(state: PagerEvent) {
        when (state) {
            is PagerEvent.PageScrolled -> {
                // The animator is scrubbed rather than run. For example, position 1 with offset
                // 0.5 sets the play time to 1.5 × 200000000 = 300000000, halfway through.
                colorAnimator.currentPlayTime = ((state.position + state.positionOffset) * pageDuration).toLong()
            }
            is PagerEvent.PageSelected -> {
                // Exactly one dot is selected for positions 0 to 2. For example, position 1 marks
                // only dot2.
                binding.footerBinding.dot1.setImageResource(if (state.position == 0) DrawableIds.dotSelected else DrawableIds.dotUnselected)
                binding.footerBinding.dot2.setImageResource(if (state.position == 1) DrawableIds.dotSelected else DrawableIds.dotUnselected)
                binding.footerBinding.dot3.setImageResource(if (state.position == 2) DrawableIds.dotSelected else DrawableIds.dotUnselected)
            }
            is PagerEvent.PageStateChanged -> {}
        }
    }

    private fun updateBackgroundColor(animation: ValueAnimator) {
        getPager().setBackgroundColor(animation.animatedValue as Int)
    }

    private fun transformPage(page: View, position: Float) {
        val button = page.findViewById<Button>(ViewIds.pageButton)
        val title = page.findViewById<TextView>(ViewIds.pageTitle)
        val desc = page.findViewById<TextView>(ViewIds.pageDescription)

        // Fade out the title and description with the scroll offset
        val alpha = 1 - abs(position)
        title.alpha = alpha
        desc.alpha = alpha

        // Alpha is set before this check, but the shifts apply only within one page of the center.
        // For a 1080 px page at position 0.5, alpha is 0.5, the button moves 270 px right, and the
        // title and description move 270 px up. At -0.5 both shifts reverse.
        if (position <= 1.0F && position >= -1.0F) {
            // Adjust the button position based on page position
            button.translationX = (page.width / 2f) * position

            // Move title and description to swipe direction
            val offsetY = (page.width / 2f) * -position
            desc.translationY = offsetY
            title.translationY = offsetY
        }
    }

    private fun animateNextButton(activity: OnBoardingActivity) {
        val nextButton = activity.binding.actionButton
        activity.advance(nextButton, 750L)
    }

}
