package app.ui

import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

/**
 * Reports true once on a shake, or false once when no shake comes within thresholdMs of the first
 * event, then stops listening.
 */
class ShakeDetector(
    private val activity: Activity,
    private val listener: (Boolean) -> Unit,  // Callback to handle shake event and time threshold exceeded event
    private var thresholdMs: Int = 100
) : SensorEventListener {

    private val sensorManager: SensorManager =
        activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private var startTime: Long = 0
    private var done = false
    private var previousMagnitude = 0f
    private var smoothedDelta = 0f
    private var magnitude = 0f

    init {
        sensorManager.registerListener(
            this,
            sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
            SensorManager.SENSOR_DELAY_NORMAL
        )
    }

    override fun onSensorChanged(sensorEvent: SensorEvent) {
        // Keeps the callback to a single call, even for events already queued.
        if (done) return

        // Initialize the start time on the first sensor event
        if (startTime == 0.toLong()) {
            startTime = System.currentTimeMillis()
        }

        // Calculate the acceleration values from the sensor event
        val (x, y, z) = sensorEvent.values

        previousMagnitude = magnitude
        // Calculate the acceleration magnitude
        magnitude = sqrt(x * x + y * y + z * z)

        val delta = magnitude - previousMagnitude
        // A steady delta d makes this tend to 10*d, so about 1.2 m/s² per event reaches 12. On the
        // first event the previous magnitude is 0, so gravity alone adds about 9.8, still below
        // 12.
        smoothedDelta = smoothedDelta * .9f + delta
        // Check if the smoothed change exceeds the shake threshold
        if (smoothedDelta > 12f) {
            // Trigger the callback to show the dialog
            listener(true)
        } else {
            // Calculate the time elapsed since the start of shake detection
            val elapsedTimeMs = System.currentTimeMillis() - startTime

            // Check if the elapsed time exceeds the threshold
            if (elapsedTimeMs > thresholdMs) {
                // Trigger the callback
                listener(false)
            } else {
                // Inside the window with no shake, so keep listening.
                return
            }
        }

        done = true
        sensorManager.unregisterListener(this)

    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // We can ignore this event for now
    }
}
