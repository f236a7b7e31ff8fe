/*
 * Keeps one Runnable per token under a lock and hands it with delayMillis, 90 minutes by default,
 * to runnableScheduler. When it runs, it passes the token and 3 to launcher. cancel passes only a
 * stored runnable to runnableScheduler.
 */
package task.scheduling

import L3.G_2
import M3.M_2
import M3.y_2
import java.util.concurrent.TimeUnit

class DelayedTaskQueue @JvmOverloads constructor(
    private val runnableScheduler: G_2,
    private val launcher: M_2,
    private val delayMillis: Long = TimeUnit.MINUTES.toMillis(90),
) {
    private val lock = Any()
    private val scheduled: MutableMap<y_2, Runnable> = mutableMapOf()

    fun cancel(token: y_2) {
        val r = synchronized(lock) { scheduled.remove(token) }
        if (r != null) runnableScheduler.a(r)
    }

    fun schedule(token: y_2) {
        val r = Runnable { launchToken(token) }
        // Rescheduling a token replaces its stored runnable.
        synchronized(lock) { scheduled[token] = r }
        runnableScheduler.b(delayMillis, r)
    }

    private fun launchToken(token: y_2) {
        launcher.e(token, 3)
    }
}
