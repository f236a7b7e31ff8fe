/*
 * Builds a bottom-sheet rating dialog from a view-binding layout. It applies whatever optional
 * images, colors and star drawables were set on the base class. Submit stays enabled only while
 * the rating is nonzero, and the button and prompt wording switches between high and low at four
 * stars. Submit and dismiss clicks hand off to the base class, which calls back into
 * showFeedbackPage to show a thank-you panel before closing.
 */
package app.rating.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.willy.ratingbar.BaseRatingBar
import androidx.core.content.ContextCompat as ContextColors
import databinding.FeedbackBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import strings.RatingStrings

class FeedbackRateDialog : RateDialogBase() {

    /**
     * Valid only between onCreateView and onDestroyView; the binding getter throws if it is read
     * outside that window.
     */
    private var _binding: FeedbackBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FeedbackBinding.inflate(inflater, container, false)
        // Submit starts disabled and half-faded because no star is chosen yet; onRatingChanged
        // lifts both once the rating is nonzero.
        binding.submitButton.isEnabled = false
        binding.submitButton.alpha = 0.5f
        // Marks the text and both buttons selected, so any selected-state styling in the layout
        // applies from the start.
        binding.feedbackText.isSelected = true
        binding.dismissButton.isSelected = true
        binding.submitButton.isSelected = true
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the view hierarchy be freed while the fragment instance
        // lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The listener is wired before customization. Each getter below returns null unless
            // its setter ran, and null leaves the layout's default in place.
            ratingBar.setOnRatingChangeListener { bar, rating, fromUser ->
                onRatingChanged(bar, rating, fromUser)
            }
            // Set custom images if provided
            getMainImageRes()?.let { imageRes ->
                Glide.with(view.context).load(imageRes).into(mainImage)
            }

            getThankYouImageRes()?.let { imageRes ->
                Glide.with(view.context).load(imageRes).into(thankYouLayout.thankYouImage)
            }

            // Set custom colors
            getSubmitTextColorRes()?.let { colorRes ->
                submitButton.setTextColor(ContextColors.getColor(requireContext(), colorRes))
            }

            getButtonTextColorRes()?.let { colorRes ->
                dismissButton.setTextColor(ContextColors.getColor(requireContext(), colorRes))
            }

            getSubmitBackgroundRes()?.let { bgRes ->
                submitButton.background = ContextColors.getDrawable(requireContext(), bgRes)
            }
            getButtonBackgroundRes()?.let { bgRes ->
                dismissButton.background = ContextColors.getDrawable(requireContext(), bgRes)
            }
            // getDrawable can return null for the id; the inner let then keeps the rating bar's
            // current image.
            getEmptyDrawableRes()?.let { drawableRes ->
                ContextColors.getDrawable(requireContext(), drawableRes)?.let {
                    ratingBar.setEmptyDrawable(it)
                }
            }
            getFilledDrawableRes()?.let { drawableRes ->
                ContextColors.getDrawable(requireContext(), drawableRes)?.let {
                    ratingBar.setFilledDrawable(it)
                }
            }
            // Clicks go through private handlers to the base class's protected submit and dismiss
            // paths.
            submitButton.setOnClickListener { onSubmitClick(it) }
            dismissButton.setOnClickListener { onDismissClick(it) }
        }
    }

    /**
     * Runs on every rating change, but only user changes record the rating and swap texts.
     * Example: the user picks 4.0, so submit is enabled at full alpha and the high texts appear.
     * At 3.5 the low texts appear. A programmatic reset to 0 disables and fades submit but keeps
     * the last texts.
     */
    private fun onRatingChanged(bar: BaseRatingBar?, rating: Float, fromUser: Boolean) {
        with(binding) {
            submitButton.isEnabled = rating != 0f
            submitButton.alpha = if (rating == 0f) 0.5f else 1f

            if (fromUser) {
                // Stored in the base class, where onSubmitRating reads it to choose between the
                // feedback page and the store.
                setCurrentRating(rating)
                dismissButton.text =
                    getString(if (rating >= 4) RatingStrings.dismissHighText else RatingStrings.dismissLowText)
                submitButton.text =
                    getString(if (rating >= 4) RatingStrings.submitHighText else RatingStrings.submitLowText)
                feedbackText.text =
                    getString(if (rating >= 4) RatingStrings.feedbackHighText else RatingStrings.feedbackLowText)
            }
        }
    }

    private fun onSubmitClick(v: View) {
        onSubmitRating()
    }

    private fun onDismissClick(v: View) {
        dismissWithoutRating()
    }

    /**
     * Called from the base class's onSubmitRating when the stored rating is below 4.
     */
    override fun showFeedbackPage() {
        // The thank-you page shows for 2000 ms before dismiss(). lifecycleScope cancels the wait if the
        // fragment is destroyed first.
        binding.mainLayout.visibility = View.GONE
        binding.thankYouLayout.root.visibility = View.VISIBLE
        lifecycleScope.launch {
            delay(2000)
            dismiss()
        }
    }
}
