package callback

/**
 * Hears what an ad earned (the value as reported and its USD share) and, for banners and natives,
 * how long the ad took to load.
 */
interface AdEventCallback {
    fun onRevenue(value: Double, valueUsd: Double)

    fun onLoadTime(millis: Double, seconds: Double) {}
}
