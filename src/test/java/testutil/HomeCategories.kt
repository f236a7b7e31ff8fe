package testutil

import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CategoryItemBinding
import app.databinding.HomeLayoutBinding
import app.rating.dialog.FeedbackRateDialog
import com.dradaro.qiblafinder.muslim.android2023.R
import org.robolectric.Shadows.shadowOf

/**
 * Taps the row of Home's category grid whose key is [key], passes the rate prompt that the tap may
 * show with its dismiss button, and returns the activity that the tap started (null if none).
 */
fun MainScreen.tapHomeCategory(key: String): Intent? {
    val started = shadowOf(activity)
    while (started.nextStartedActivity != null) Unit
    val grid: RecyclerView = DataBindingUtil.findBinding<HomeLayoutBinding>(current.requireView())!!.recyclerCategories
    grid.measure(0, 0)
    grid.layout(0, 0, 1080, 4000)
    idle()
    val row = (0 until grid.childCount).map { grid.getChildAt(it) }
        .first { DataBindingUtil.getBinding<CategoryItemBinding>(it)!!.model!!.key == key }
    row.performClick()
    idle()
    activity.supportFragmentManager.fragments.filterIsInstance<FeedbackRateDialog>().forEach {
        it.requireView().findViewById<View>(R.id.dismissButton).performClick()
    }
    idle()
    return started.nextStartedActivity
}

/**
 * The app's interstitial cache (app.ads) is static and outlives a test, while Robolectric's clock
 * starts over in each: a cached ad that "last showed" later than now drops the next display and its
 * continuation. MainScreen and the start-flow test start without it, as a fresh process does.
 */
fun forgetCachedInterstitial() {
    Class.forName("app.ads.AdLoadersKt").getDeclaredField("cachedInterstitial")
        .apply { isAccessible = true }.set(null, null)
}
