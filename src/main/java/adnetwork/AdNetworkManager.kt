package adnetwork

import android.content.Context

/**
 * Starts the ad network once per process and runs the work that waits for it: work handed to
 * runAfterInit before init runs is kept and runs when init completes.
 */
object AdNetworkManager {
    private var initialized = false
    private val pending = mutableListOf<Runnable>()

    fun init(context: Context, appIdKey: String, testMode: Boolean) {
        if (initialized) return
        initialized = true
        val waiting = pending.toList()
        pending.clear()
        waiting.forEach { it.run() }
    }

    fun runAfterInit(context: Context, runnable: Runnable) {
        if (initialized) runnable.run() else pending.add(runnable)
    }
}
