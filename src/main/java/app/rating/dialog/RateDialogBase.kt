/*
 * Holds the shared logic of a rating bottom sheet. Fluent setters store a listener and optional
 * resource ids. show uses counters kept in a BlurBuilder to decide whether to display the dialog.
 * Submitting either shows the subclass's feedback page for ratings below 4 or opens the app's
 * store page. Paths that end without a rating report -1 with false to the listener. After opening
 * the store, the class registers for activity lifecycle callbacks so that the next resumed
 * activity reports the rating with true.
 */
package app.rating.dialog

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import listener.RateListener
import prefs.BlurBuilder

abstract class RateDialogBase :
    BottomSheetDialogFragment(),
    Application.ActivityLifecycleCallbacks {

    /**
     * Optional; every callback site uses a safe call, so without a listener notifications are
     * skipped.
     */
    private var rateListener: RateListener? = null
    /**
     * Set by the subclass through setCurrentRating; stays 0 until the user picks a rating.
     */
    private var currentRating: Float = 0f
    /**
     * True only for non-forced shows, so a forced display never persists the rating.
     */
    private var saveOnSubmit: Boolean = false
    /**
     * Assigned in onCreate, show and showDialog; onStart and onSubmitRating use whichever instance
     * was assigned last.
     */
    private lateinit var ratePref: BlurBuilder

    // UI Customization properties
    private var mainImageResId: Int? = null
    private var thankYouImageResId: Int? = null
    private var submitTextColorResId: Int? = null
    private var buttonTextColorResId: Int? = null
    private var submitBackgroundResId: Int? = null
    private var buttonBackgroundResId: Int? = null
    private var emptyDrawableResId: Int? = null
    private var filledDrawableResId: Int? = null
    /**
     * Applied to the dialog window in onStart; no setter in this class changes it.
     */
    private var dimAmount: Float = 0.4f

    /**
     * Setters return this so calls can be chained before show.
     */
    fun setRateListener(listener: RateListener): RateDialogBase {
        rateListener = listener
        return this
    }

    // UI Customization methods
    fun setMainImageRes(imageRes: Int): RateDialogBase {
        mainImageResId = imageRes
        return this
    }

    fun setThankYouImageRes(imageRes: Int): RateDialogBase {
        thankYouImageResId = imageRes
        return this
    }

    fun setSubmitTextColorRes(colorRes: Int): RateDialogBase {
        submitTextColorResId = colorRes
        return this
    }

    /**
     * Only onActivityResumed acts; the other lifecycle callbacks are empty.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    /**
     * Reached after onSubmitRating registers this object, such as when the app resumes after the
     * store. It unregisters first so the report fires once, then passes the rating with true.
     */
    override fun onActivityResumed(activity: Activity) {
        activity.application.unregisterActivityLifecycleCallbacks(this)
        rateListener?.onRate(currentRating, true)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, hence in onCreate.
        setStyle(STYLE_NORMAL, ConfigThemeStyles.themeStyle)
        ratePref = BlurBuilder.factory.create(requireActivity(), 4.0f)
    }

    /**
     * Stores defInitialCase under key, then reads the counters back. It shows when the current
     * value equals the key_initial count or when the key count is a multiple of the interval.
     * Example: an interval of 5 and a count of 10 give 10 % 5 == 0, so the dialog shows. The
     * interval must be nonzero, since the modulo throws on 0.
     */
    fun show(currentActivity: FragmentActivity, key: String, defInitialCase: Int, defIntervalCase: Int) {
        ratePref = BlurBuilder.factory.create(currentActivity, 4.0f)
        ratePref.putInt(key, defInitialCase)

        val currentCount = ratePref.getInt(key, defInitialCase)
        val interval = ratePref.getInterval(key, defIntervalCase)

        val initialCase = currentCount == ratePref.getCount(key + "_initial")
        val intervalCase = ratePref.getCount(key) % interval == 0
        Log.d("TAG_RATE", "show: initialCase:$initialCase intervalCase:$intervalCase")

        if (initialCase || intervalCase) {
            if (initialCase) {
                // Passes force false to showDialog, so an earlier stored rating still suppresses
                // the dialog.
                ratePref.markInitialCase(key)
            }
            showDialog(currentActivity, false)
        } else {
            // Neither case holds, so it reports -1 with false, the same signal as a dismiss.
            rateListener?.onRate(-1f, false)
        }
    }

    /**
     * With force true, the hasRated check is skipped and saving is disabled. With force false, the
     * dialog shows only if no rating is stored.
     */
    fun showDialog(currentActivity: FragmentActivity, force: Boolean) {
        ratePref = BlurBuilder.factory.create(currentActivity, 4.0f)
        saveOnSubmit = !force

        try {
            if (!force && ratePref.hasRated()) {
                rateListener?.onRate(-1f, false)
            } else {
                show(currentActivity.supportFragmentManager, tag)
            }
        } catch (e: NoSuchMethodException) {
            // Only NoSuchMethodException is caught here; other exceptions from show propagate to
            // the caller.
            e.printStackTrace()
        }
    }

    override fun onStart() {
        super.onStart()
        // ratePref is already assigned here, at the latest by onCreate.
        ratePref.onDialogStart()
        // Both window calls are skipped when dialog is null.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(dimAmount)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The key listener sits on the dialog, so back presses reaching the dialog window are
        // intercepted.
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            handleBackKey(dialog, keyCode, event)
        }
    }

    private fun handleBackKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // Matching only ACTION_UP reports a back press once, not on both down and up. Other keys
        // return false and keep default handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            Log.d("TAG22", "onViewCreated: onRate back clicked")
            rateListener?.onRate(-1f, false)
            dismiss()
            true
        } else {
            false
        }
    }

    protected fun dismissWithoutRating() {
        rateListener?.onRate(-1f, false)
        dismiss()
    }

    abstract fun showFeedbackPage()

    /**
     * Example: a rating of 3.5 is saved when allowed and shows the feedback page, which handles
     * its own dismissal. A rating of 4.0 opens the store and dismisses at once.
     */
    protected fun onSubmitRating() {
        if (saveOnSubmit) ratePref.saveRating(currentRating)
        if (currentRating < 4) {
            showFeedbackPage()
            return
        }
        // With no attached activity, the store launch and registration are skipped, but dismiss
        // still runs.
        activity?.packageName?.let { pkgName ->
            try {
                val intent = Intent(
                    Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkgName)
                )
                // Pins the intent to the Play Store app; if it is absent,
                // ActivityNotFoundException falls back to the web page.
                intent.setPackage("com.android.vending")
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + pkgName),
                    )
                )
            }
            // Registered after the store launch, so onActivityResumed reports when the user comes
            // back.
            activity?.application?.registerActivityLifecycleCallbacks(this)
        }
        dismiss()
    }

    // Getter methods for UI customization
    fun getMainImageRes(): Int? = mainImageResId
    /**
     * Read by the subclass in onViewCreated; a null value means the layout default is kept.
     */
    fun getThankYouImageRes(): Int? = thankYouImageResId
    fun getSubmitTextColorRes(): Int? = submitTextColorResId
    fun getButtonTextColorRes(): Int? = buttonTextColorResId
    fun getSubmitBackgroundRes(): Int? = submitBackgroundResId
    fun getButtonBackgroundRes(): Int? = buttonBackgroundResId
    fun getEmptyDrawableRes(): Int? = emptyDrawableResId
    fun getFilledDrawableRes(): Int? = filledDrawableResId

    // Protected setter for subclasses
    protected fun setCurrentRating(rating: Float) {
        // Only subclasses set the rating; onSubmitRating and onActivityResumed read it.
        currentRating = rating
    }
}
