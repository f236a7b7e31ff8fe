/*
 * Three-page onboarding that ends at MainActivity and sets up an interstitial from remote keys.
 * The state LiveData of the base activity drives the page extras. Progress states move a
 * background color animation to the current scroll position, and Dot states mark the dot for the
 * selected page. The page transformer fades the title and description and slides them and the
 * button as a page moves. The next button scrolls forward through the base class.
 */
package com.dradaro.qiblafinder.muslim.android2023.activity.onboarding

import admost.Interstitial
import ads.AdmostInterstitialAd
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import base.OnboardingBaseActivity
import com.github.byelab_core.onboarding.OnboardingState
import com.dradaro.qiblafinder.muslim.android2023.PrayerApp
import com.dradaro.qiblafinder.muslim.android2023.R
import com.dradaro.qiblafinder.muslim.android2023.activity.MainActivity
import kotlin.math.abs

class OnBoardingActivity : OnboardingBaseActivity() {

    /**
     * Page indices 0 to 2 match dot1 to dot3 in the Dot branch below.
     */
    override fun getPages(): List<OnboardingPage> = listOf(
        OnboardingPage.create(0),
        OnboardingPage.create(1),
        OnboardingPage.create(2)
    )

    override fun getPageTransformer() = ViewPager2.PageTransformer { page, pos ->
        transformPage(page, pos)
    }

    /* ------------------- arka-plan rengi ------------------- */

    private val pageColors = listOf(-1, -1, -1, -1)

    /**
     * Each move from one page to the next takes one pageDuration slice of the color animation.
     */
    private val pageDuration = 200_000_000L

    /**
     * The animator is never started. It is only moved by setting currentPlayTime, and the update
     * listener paints the blended color onto the background.
     */
    private val colorAnimator: ValueAnimator =
        ValueAnimator.ofObject(ArgbEvaluator(), *pageColors.toTypedArray())
            .apply {
                // With four color stops there are three slices, so the duration is pageDuration
                // times 3.
                duration = pageDuration * (pageColors.size - 1)
                addUpdateListener { animation ->
                    backgroundView().setBackgroundColor(animation.animatedValue as Int)
                }
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.d("TAG2", "onCreate: started")
        binding.nextButton.setOnClickListener {
            scrollToNext(it!!, 1000L)
        }

        /* ---- LiveData gözlemi -> progress / dot ---- */
        viewModel.state.observe(this) { state ->
            when (state) {
                is OnboardingState.Progress -> {
                    // Index 1 with offset 0.5 gives 1.5 times pageDuration, halfway through the
                    // second slice, blending color stops 1 and 2.
                    colorAnimator.currentPlayTime =
                        ((state.currentIndex + state.positionOffset) * pageDuration).toLong()
                }

                is OnboardingState.Dot -> {
                    // Exactly one dot is marked for indices 0 to 2. Any other index leaves all
                    // three unselected.
                    binding.dot1.setImageResource(
                        if (state.selectedIndex == 0) R.drawable.dot_selected
                        else R.drawable.dot_unselected
                    )
                    binding.dot2.setImageResource(
                        if (state.selectedIndex == 1) R.drawable.dot_selected
                        else R.drawable.dot_unselected
                    )
                    binding.dot3.setImageResource(
                        if (state.selectedIndex == 2) R.drawable.dot_selected
                        else R.drawable.dot_unselected
                    )
                }

                is OnboardingState.Other -> {

                }
            }
        }
    }

    override fun nextActivityClass(): Class<out Activity> = MainActivity::class.java

    override fun createInterstitialAd(): AdmostInterstitialAd = Interstitial.OnboardingInterstitial(this)
        .setRemoteKeys(
            adStatusKey = "tutorial_inters_enabled",
            adAppIdKey = "admost_app_id",
            adIdKey = "inters_id"
        )
        .setPlacement("byelab_tutorial_inters")
        .setAdId(PrayerApp.getAdId())
        .build()

    private fun transformPage(page: View, position: Float) {
        val nextButton = page.findViewById<Button>(R.id.btnNext)
        val title = page.findViewById<TextView>(R.id.txtTitle)
        val desc = page.findViewById<TextView>(R.id.txtDesc)

        // Position 0 gives full opacity, plus or minus 0.5 gives half, and plus or minus 1 makes
        // the text invisible.
        val alpha = 1 - abs(position)
        title.alpha = alpha
        desc.alpha = alpha

        // Pages outside -1..1 keep their last offsets. For a 1080-pixel page at position 0.5, the
        // button moves 270 right and the title and description move 270 up, in opposite
        // directions.
        if (position in -1f..1f) {
            nextButton.translationX = page.width / 2f * position
            desc.translationY = -position * (page.width / 2f)
            title.translationY = -position * (page.width / 2f)
        }
    }
}
