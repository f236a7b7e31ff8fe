package app.util

import android.app.PendingIntent
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import resources.AppStrings
import java.util.Locale

/**
 * Device facts the screens ask for. Callers reach it both as `DeviceUtils.x` and as
 * `DeviceUtils.instance.x`.
 */
object DeviceUtils {
    val instance: DeviceUtils get() = this

    /** Two-letter code of the device language, e.g. "en"; the API's locale parameter. */
    fun getDeviceLanguage(): String = Locale.getDefault().language

    val deviceLanguage: String
        @JvmName("deviceLanguage") get() = getDeviceLanguage()

    /** The compass (Home, Categories, Qibla) reads the rotation vector sensor. */
    fun hasCompassSensor(context: Context?): Boolean {
        val sensorManager = context?.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
        return sensorManager?.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR) != null
    }

    fun getPendingIntentFlags(): Int = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

    /**
     * The prayer's name for a reminder key such as "FAJR_KEY"; any other text comes back as it is.
     */
    fun getLocalizedLabel(context: Context, key: String): String {
        val resId = when (key) {
            "FAJR_KEY" -> AppStrings.fajr
            "SUNRISE_KEY" -> AppStrings.sunrise
            "DHUHR_KEY" -> AppStrings.dhuhr
            "ASR_KEY" -> AppStrings.asr
            "MAGHRIB_KEY" -> AppStrings.maghrib
            "ISHAA_KEY" -> AppStrings.isha
            else -> return key
        }
        return context.getString(resId)
    }
}
