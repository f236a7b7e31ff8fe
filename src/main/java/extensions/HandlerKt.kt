/*
 * Runs block on the main thread every delay milliseconds until callbacks are removed from the
 * returned handler. runImmediately adds one synchronous call.
 */
package extensions

import android.os.Handler
import android.os.Looper

fun postDelayed(block: () -> Unit, delay: Long, runImmediately: Boolean = false): Handler {
    val handler = Handler(Looper.getMainLooper())
    val repeating = object : Runnable {
        override fun run() {
            block.invoke()
            handler.postDelayed(this, delay)
        }
    }
    handler.postDelayed(repeating, delay)
    if (runImmediately) block.invoke()
    return handler
}
