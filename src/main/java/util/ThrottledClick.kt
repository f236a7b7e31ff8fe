package util

import android.os.SystemClock
import android.view.View

/** A click listener that ignores taps coming within [intervalMs] of the last one it passed on. */
fun View.setThrottledClick(intervalMs: Long = 750L, onClick: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= intervalMs) {
            last = now
            onClick(it)
        }
    }
}
