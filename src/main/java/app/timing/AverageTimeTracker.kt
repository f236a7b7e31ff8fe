/*
 * Counts down a set period of use across sessions and, when it runs out, reports a one-time event
 * to a listener with the stored cumulative revenue. scheduleTimer builds the countdown, startTimer
 * rebuilds and starts it, and stopTimer saves the seconds still left so the next start resumes
 * from there. Once the sent flag in TrackerPrefs is set, none of these do anything further.
 */
package app.timing

import android.content.Context
import android.os.CountDownTimer
import android.util.Log
import app.ads2.ConfigValues
import app.tracking.TrackerPrefs
import java.util.concurrent.TimeUnit

class AverageTimeTracker(context: Context) {
    private var timer: CountDownTimer? = null
    /**
     * Set on the first tick and cleared by stopTimer; while it is true, startTimer returns early.
     */
    private var hasTicked = false
    /**
     * Holds the seconds left at the last tick, which stopTimer saves.
     */
    private var elapsedSeconds: Long = 0L
    private var listener: Listener? = null

    private val storage: TrackerPrefs by lazy { TrackerPrefs.getInstance(context) }
    private val remoteConfig: ConfigValues = ConfigValues.getInstance(context)

    interface Listener {
        fun onEventSent(eventName: String, value: Double)
    }

    init {
        // Only builds the timer; counting begins at startTimer.
        scheduleTimer(0L)
    }

    fun stopTimer() {
        if (!storage.isAverageUserTimeSent()) {
            storage.setAverageUserTime(elapsedSeconds)
            Log.d("AverageTimeEvent_", "stop timer")
        }
        timer?.cancel()
        timer = null
        hasTicked = false
    }

    fun setListener(listener: Listener) {
        if (!storage.isAverageUserTimeSent()) {
            this.listener = listener
        }
    }

    /**
     * Schedules (or reschedules) the timer. It counts down from the saved time
     * (in seconds) if there is one, else from the configured interval, minus
     * the offset (in ms).
     */
    private fun scheduleTimer(offsetMillis: Long) {
        // A value of 0 falls back to 60 seconds, which gives 60000 ms.
        val configInterval = remoteConfig.getIntValue("average_user_time_interval")
            .takeIf { it != 0 } ?: 60
        val configMillis = TimeUnit.SECONDS.toMillis(configInterval.toLong())

        val savedMillis = TimeUnit.SECONDS.toMillis(storage.getAverageUserTime())
        // A saved remaining time takes precedence, e.g. 25 s saved gives 25000 ms even with a 60 s
        // interval.
        val durationMs = if (savedMillis != 0L) {
            savedMillis
        } else {
            configMillis
        }

        val eventName = remoteConfig.getStringValue("average_user_time_event")
        // With a blank event name no new timer is built and the field keeps its previous value.
        if (eventName.isBlank()) return

        // Ticks each second; the offset shortens the run, e.g. 60000 ms minus 5000 ms counts 55 s.
        timer = object : CountDownTimer(durationMs - offsetMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                hasTicked = true
                elapsedSeconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                Log.d("AverageTimeEvent_", "onTick: $elapsedSeconds")
            }

            override fun onFinish() {
                // The flag is set before notifying, so the event is reported at most once.
                if (!storage.isAverageUserTimeSent()) {
                    storage.markAverageUserTimeSent()
                    listener?.onEventSent(eventName, storage.getCumulativeRevenue().toDouble())
                }
            }
        }
    }

    /**
     * Starts timer with optional offset (in ms).
     */
    fun startTimer(offsetMillis: Long = 0L) {
        if (storage.isAverageUserTimeSent() || hasTicked) return
        Log.d("AverageTimeEvent_", "startTimer")
        // rebuild the timer so the saved time and offset are applied
        scheduleTimer(offsetMillis)
        timer?.start()
    }

    companion object {
        private var INSTANCE: AverageTimeTracker? = null

        /**
         * The first caller's context builds the only instance; later contexts are ignored.
         */
        @Synchronized
        fun getInstance(context: Context): AverageTimeTracker =
            INSTANCE ?: AverageTimeTracker(context).also { INSTANCE = it }
    }
}
