/*
 * Stateless helpers for activity and context checks, debug-build detection, dp conversion and
 * handing off to another activity.
 */
package app.tracking

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * App utilities
 */
object AppUtils {
    enum class AdErrorCode(val message: String) {
        NULL_ENABLE_KEY("can not load ad ENABLE key null !!"),
        MISSING_TAG("missing tag!!"),
        TIMEOUT("timeout"),
        INIT_FAILED("init failed"),
        NULL_ID_KEY("can not load ad ID key null !!")
    }
    @JvmStatic
    fun isActivityAlive(activity: Activity?): Boolean {
        // A null activity gives null == false, which is false.
        return activity?.isDestroyed == false
    }
    @JvmStatic
    fun isContextAvailable(context: Context?): Boolean {
        return context != null
    }

    @JvmStatic
    fun isDebuggable(c: Context): Boolean {
        return isDebugBuild(c, null)
    }
    fun isSameActivityClass(firstActivity: Activity, secondActivity: Activity): Boolean {
        return firstActivity.javaClass == secondActivity.javaClass
    }

    /**
     * A non-null b decides the result outright. Otherwise one bit of applicationInfo.flags
     * decides, and isDebuggable always passes null so the flag is what counts there.
     */
    fun isDebugBuild(c: Context, b: Boolean?): Boolean {
        if (b != null)
            return b
        val applicationInfo = c.applicationInfo
        return applicationInfo.flags and (0x00000002) != 0
    }
    fun dpToPx(activity: Activity, dp: Float): Int {
        // Adding 0.5 before truncating rounds to nearest: 3 dp at density 1.5 is 4.5, and plus 0.5
        // gives 5 px.
        return (dp * activity.resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * With a null intent nothing happens and the activity is not finished.
     */
    fun startActivityAndFinish(activity: Activity, intent: Intent?) {
        if (intent != null) {
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
