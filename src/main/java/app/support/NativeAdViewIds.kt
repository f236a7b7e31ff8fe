package app.support

import android.app.Activity
import android.os.Handler
import android.os.Looper

/** The handler that the launcher screen posts its next steps to: the main thread's. */
object NativeAdViewIds {
    fun getHandler(activity: Activity): Handler = Handler(Looper.getMainLooper())
}
