package app.support

/**
 * Base URL of the prayer-times API (cities, calculation methods, prayer times). It is the setting
 * `prayer.api.url` (a system property), by default the stand-in server on this machine
 * (stubs/java/prayerserver/PrayerTimesServer.java).
 */
object ApiEndpoints {
    const val DEFAULT_URL = "http://127.0.0.1:8089/"

    fun baseUrl(): String = System.getProperty("prayer.api.url") ?: DEFAULT_URL
}
