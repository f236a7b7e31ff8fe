package testutil

import android.os.Looper
import androidx.lifecycle.LiveData
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Observes [liveData] and runs the main looper until a value that [accept] takes arrives (Room and
 * Retrofit deliver on other threads and post to the main thread), at most 10 seconds.
 */
fun <T> awaitValue(liveData: LiveData<T>, accept: (T) -> Boolean = { true }): T {
    var latest: Any? = NONE
    val observer = androidx.lifecycle.Observer<T> { latest = it }
    liveData.observeForever(observer)
    try {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            @Suppress("UNCHECKED_CAST")
            if (latest !== NONE && accept(latest as T)) return latest as T
            Thread.sleep(10)
        }
        throw AssertionError("no accepted value; last: $latest")
    } finally {
        liveData.removeObserver(observer)
    }
}

private val NONE = Any()

/**
 * Runs the main looper, its clock moving on too (data binding and layout wait for the next frame),
 * until [done] holds, at most 10 seconds; fails naming [what] otherwise.
 */
fun waitUntil(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(5)
    }
    assertTrue("timed out waiting for $what", done())
}
