/*
 * Tapping a star enables submit. A two-star rating switches to the thank-you layout, starts no
 * activity and removes the dialog after about two seconds. A five-star rating opens the store
 * details page for this package and dismisses at once. It then reports the rating and satisfaction
 * through the listener only when onActivityResumed is called, as on returning from the store.
 */
package app.rating.dialog

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.dradaro.qiblafinder.muslim.android2023.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The rating sheet as the settings screen opens it (forced), driven through its stars and buttons. */
@RunWith(RobolectricTestRunner::class)
class FeedbackRateDialogTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * JUnit builds a new test instance per test, so each test gets its own dialog.
     */
    private val dialog = FeedbackRateDialog()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(): View {
        // true opens the sheet forced. Idling commits the fragment transaction so requireView has
        // a view to return.
        dialog.showDialog(activity, true)
        idle()
        return dialog.requireView()
    }

    /**
     * Stars are ratingBar's children in order, so star n is child n − 1.
     */
    private fun tapStar(root: View, number: Int) {
        (root.findViewById<LinearLayout>(R.id.ratingBar)).getChildAt(number - 1).performClick()
    }

    @Test
    fun lowRatingShowsTheThankYouPageThenCloses() {
        val root = open()
        val submit = root.findViewById<View>(R.id.submitButton)
        assertFalse(submit.isEnabled)
        tapStar(root, 2)
        assertTrue(submit.isEnabled)
        // A low rating relabels submit with the rate_submit_low text.
        assertEquals(activity.getString(R.string.rate_submit_low), (submit as android.widget.Button).text)
        submit.performClick()
        assertEquals(View.GONE, root.findViewById<View>(R.id.mainLayout).visibility)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.thankYouLayout).visibility)
        assertNull(shadowOf(activity).nextStartedActivity)
        // Advances virtual time 2.1 seconds, by which point the thank-you page must have removed
        // the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        assertFalse(dialog.isAdded)
    }

    @Test
    fun highRatingOpensTheStoreAndReportsOnReturn() {
        var reported: Pair<Float, Boolean>? = null
        dialog.setRateListener { rating, satisfied -> reported = rating to satisfied }
        val root = open()
        tapStar(root, 5)
        root.findViewById<View>(R.id.submitButton).performClick()
        idle()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("market://details?id=" + activity.packageName, intent.data.toString())
        assertFalse(dialog.isAdded)
        // Called by hand to stand for coming back from the store. The listener has not fired
        // before this.
        dialog.onActivityResumed(activity)
        assertEquals(5f to true, reported)
    }
}
