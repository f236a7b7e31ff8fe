/*
 * Shows one onboarding page, chosen by the "position" argument. The position picks the title,
 * subtitle and image from three parallel lists and picks a page indicator image, and one extra
 * layout appears only on the third page. The page then watches the shared view model: button
 * states enable or disable the action button, and pager events are only logged.
 */
package onboarding

import app.onboarding.BaseOnboardingFragment
import app.onboarding.ButtonState
import app.onboarding.PagerEvent
import app.databinding.MainScreenBinding2
import res.AppStrings
import res.DrawableIds
import res.LayoutIds
import app.tracking.AppLog
import android.os.Bundle
import android.util.Log
import android.view.View
import java.util.Locale

class OnboardingPageFragment : BaseOnboardingFragment<MainScreenBinding2>(LayoutIds.fragmentOnboardingPage) {

    /**
     * The three lists are read by the same position, so they must keep the same length and page
     * order.
     */
    private val titleIds = listOf(
        AppStrings.onboardingTitle1,
        AppStrings.onboardingTitle2,
        AppStrings.onboardingTitle3
    )

    private val subtitleIds = listOf(
        AppStrings.onboardingSubtitle1,
        AppStrings.onboardingSubtitle2,
        AppStrings.onboardingSubtitle3
    )
    private val imageIds = listOf(
        DrawableIds.onboardingImage1,
        DrawableIds.onboardingImage2,
        DrawableIds.onboardingImage3
    )

    companion object {
        // The position goes into the fragment arguments, which the framework restores when it
        // recreates the fragment.
        fun newInstance(position: Int): OnboardingPageFragment {
            val fragment = OnboardingPageFragment()
            val args = Bundle()
            args.putInt("position", position)
            fragment.arguments = args
            return fragment
        }
    }

    private fun updateButtonState(fragment: OnboardingPageFragment, it: ButtonState) {
        // The button follows the state's own isEnabled(), so every ButtonState kind decides for
        // itself whether the button can be tapped.
        fragment.binding.actionButton.isEnabled = it.isEnabled()

        AppLog.debug("onboarding get button state : $it", fragment.logTag)
    }

    private fun handlePageEvent(fragment: OnboardingPageFragment, it: PagerEvent) {
        when (it) {
            is PagerEvent.PageSelected -> {

                AppLog.verbose(
                    "position : ${it.position} selected / hasIntersResponse : ${
                        it.hasIntersResponse
                    }",
                    fragment.logTag
                )
            }

            is PagerEvent.PageScrolled -> {
                AppLog.verbose("scroll to ${it.position} position", fragment.logTag)
            }

            is PagerEvent.PageStateChanged -> {
                AppLog.warning("position : ${it.state}")
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If there are no arguments, the page falls back to position 0, the first page.
        val position = arguments?.getInt("position", 0) ?: 0

        Log.d("TAG2", "onViewCreated: position:$position")

        val constraintLayoutTwo=binding.layoutLaIlaheIllallah

        if(position==2){
            constraintLayoutTwo.visibility=View.VISIBLE
        }else{
            constraintLayoutTwo.visibility=View.GONE
        }




        // The lists are indexed directly, so a position outside 0..2 throws an
        // IndexOutOfBoundsException here.
        binding.subtitleText.text = getString(subtitleIds[position])
        binding.titleText.text = getString(titleIds[position])
        binding.imageTwo.setImageResource(imageIds[position])
        val lang = Locale.getDefault().language
        // Right-to-left is judged only from these language codes. For example, position 0 under
        // "ar" shows indicatorEnd instead of indicatorStart.
        val isRtl = lang == "ar" || lang == "fa" || lang == "he" || lang == "ur"
        val imageRes = when (position) {
            0 -> if (isRtl) DrawableIds.indicatorEnd else DrawableIds.indicatorStart
            1 -> DrawableIds.indicatorMiddle
            2 -> if (isRtl) DrawableIds.indicatorStart else DrawableIds.indicatorEnd
            else -> DrawableIds.indicatorStart
        }
        binding.imageThree.setImageResource(imageRes)

        // Both observers are tied to viewLifecycleOwner, so they stop when this page's view is
        // destroyed.
        viewModel.getButtonState().observe(viewLifecycleOwner) {
            updateButtonState(this@OnboardingPageFragment, it)
        }

        viewModel.getPageState().observe(viewLifecycleOwner) {
            handlePageEvent(this@OnboardingPageFragment, it)
        }
    }
}
