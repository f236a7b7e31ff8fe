/*
 * Turns sensor readings into shake events. Each update's three axis values are scaled to multiples
 * of Earth gravity, and when the total magnitude passes the threshold the registered ShakeListener
 * is called. With no listener set, readings are ignored. The class does not register itself with a
 * SensorManager.
 */
package app.shake

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import fensatix.FensaTix
import kotlin.math.sqrt

class ShakeDetector : SensorEventListener {

    private var listener: ShakeListener? = null

    fun setListener(shakeListener: ShakeListener?) {
        // Every entry point returns without doing anything when FensaTix.isProtected(this) is
        // true, and passes any Throwable to FensaTix.report instead of letting it reach the
        // sensor framework.
        if (FensaTix.isProtected(this)) {
            return
        }
        try {
            listener = shakeListener
        } catch (t: Throwable) {
            FensaTix.report(t, this)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        if (FensaTix.isProtected(this)) {
            return
        }
        try {
        } catch (t: Throwable) {
            FensaTix.report(t, this)
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (FensaTix.isProtected(this)) {
            return
        }
        try {
            // Reads the field once into a local, so the null check and the onShake call use the
            // same listener.
            val currentListener = listener
            if (currentListener != null) {
                val x: Float = event.values[0]
                val y: Float = event.values[1]
                val z: Float = event.values[2]
                // Example: a device at rest reading (0, 0, 9.81) gives gZ ≈ 1.0 and a magnitude of
                // about 1.0, well under the threshold. A shake needs a combined acceleration above
                // about 22.6 m/s², since 2.3 × 9.80665 ≈ 22.56.
                val gX: Double = (x / SensorManager.GRAVITY_EARTH).toDouble()
                val gY: Double = (y / SensorManager.GRAVITY_EARTH).toDouble()
                val gZ: Double = (z / SensorManager.GRAVITY_EARTH).toDouble()
                // a total acceleration above 2.3 g counts as a shake
                if (sqrt(gX * gX + gY * gY + gZ * gZ) > 2.3) {
                    currentListener.onShake()
                }
            }
        } catch (t: Throwable) {
            FensaTix.report(t, this)
        }
    }

    companion object

    /**
     * onShake is called for every update above the threshold with no pause between calls, so one
     * physical shake can call it several times in a row.
     */
    interface ShakeListener {
        fun onShake()
    }
}
