/*
 * Thin wrappers over android.util.Log that build each tag as "APPCORE_" plus an optional suffix.
 * For example, debug("x", "Revenue_") logs under APPCORE_Revenue_, and the default suffix gives
 * plain APPCORE_. JvmStatic lets Java call these as static methods.
 */
package app.tracking

import android.util.Log

/**
 * Logging utilities
 */
object AppLog {
    @JvmStatic
    fun debug(msg: String, suffix: String = "") {
        Log.d("APPCORE_" + suffix, msg)
    }

    @JvmStatic
    fun error(msg: String, suffix: String = "") {
        Log.e("APPCORE_" + suffix, msg)
    }

    @JvmStatic
    fun verbose(msg: String, suffix: String = "") {
        Log.v("APPCORE_" + suffix, msg)
    }

    @JvmStatic
    fun warning(msg: String, suffix: String = "") {
        Log.w("APPCORE_" + suffix, msg)
    }

    // Milestones (info, notice), ad flow messages and events, and failures that the flow survives.
    @JvmStatic
    fun info(msg: String, suffix: String = "") = Log.i("APPCORE_" + suffix, msg)

    /**
     * notice and event use info's level, message uses debug's and failure uses error's; only the
     * method name differs.
     */
    @JvmStatic
    fun notice(msg: String, suffix: String = "") = Log.i("APPCORE_" + suffix, msg)

    @JvmStatic
    fun message(msg: String, suffix: String = "") = Log.d("APPCORE_" + suffix, msg)

    @JvmStatic
    fun event(msg: String, suffix: String = "") = Log.i("APPCORE_" + suffix, msg)

    @JvmStatic
    fun failure(msg: String, suffix: String = "") = Log.e("APPCORE_" + suffix, msg)
}
