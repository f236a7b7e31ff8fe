package app.util

import com.dradaro.qiblafinder.muslim.android2023.service.PrayerTimesNotifService

/** Tells whether the service that keeps the prayer-times notification current is running. */
object ServiceChecker {
    fun isNotifServiceRunning(context: android.content.Context): Boolean = PrayerTimesNotifService.isRunning
}
