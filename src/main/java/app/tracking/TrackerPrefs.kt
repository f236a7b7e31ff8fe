/*
 * Persists tracking counters, totals and once-only flags in the private "core_pref_tracker"
 * SharedPreferences file through one shared instance. Reads fall back to 0 or false when a key is
 * absent. Writes use apply, so the new value is visible at once while the disk write happens
 * later. Each is...Sent check reads a flag that only its mark... counterpart sets to true, and
 * nothing here clears one.
 */
package app.tracking

import android.content.Context
import android.content.SharedPreferences

class TrackerPrefs(context: Context) {
    companion object TrackerPrefsCompanion {
        @Volatile
        private var instance: TrackerPrefs? = null

        /**
         * Synchronized so two threads cannot build separate instances. The first caller's context
         * opens the file and later contexts are ignored. Only the SharedPreferences is kept, not
         * the context.
         */
        @Synchronized
        fun getInstance(context: Context): TrackerPrefs {
            return instance ?: TrackerPrefs(context).also { instance = it }
        }
    }

    private val prefs: SharedPreferences = context.getSharedPreferences("core_pref_tracker", Context.MODE_PRIVATE)

    // Keys
    private val openCountKey = "app_open_count"
    private val cumulativeRevenueKey = "adjust_cumulative_revenue_new"
    private val averageUserTimeSentKey = "average_user_time_event_sent"
    private val averageUserTimeKey = "average_user_time_event"
    private val homeRevenueKey = "adjust_home_event_sent_revenue"
    private val homeFirstEventSentKey = "adjust_home_first_event_sent"

    // App open counter
    fun getAppOpenCount(): Int {
        return prefs.getInt(openCountKey, 0)
    }

    fun incrementAppOpenCount() {
        val count = getAppOpenCount()
        // Reads, then writes one higher, so 0 on a fresh install becomes 1.
        prefs.edit().putInt(openCountKey, count + 1).apply()
    }

    // Cumulative Revenue
    fun addCumulativeRevenue(currentRevenue: Double) {
        val currentCumulativeRevenue = getCumulativeRevenue()
        // Stored as Float, so the Double revenue loses precision. For example, 0.5 already saved
        // plus 0.25 gives 0.75.
        val newCumulativeRevenue = (currentCumulativeRevenue + currentRevenue.toFloat())
        AppLog.verbose("save revenue $newCumulativeRevenue", "Revenue_")
        prefs.edit().putFloat(cumulativeRevenueKey, newCumulativeRevenue).apply()
    }

    fun getCumulativeRevenue(): Float {
        val revenue = prefs.getFloat(cumulativeRevenueKey, 0.0f)
        AppLog.verbose("get revenue $revenue", "Revenue_")
        return revenue
    }

    fun isCumulativeRevenueSent(threshold: Double): Boolean {
        // The threshold's Double text is part of the key, so 1.0 maps to
        // adjust_cumulative_revenue_sent_1.0 and each threshold has its own flag.
        return prefs.getBoolean("adjust_cumulative_revenue_sent_$threshold", false)
    }

    fun markCumulativeRevenueSent(threshold: Double) {
        prefs.edit().putBoolean("adjust_cumulative_revenue_sent_$threshold", true).apply()
    }

    // Average User Time
    fun isAverageUserTimeSent(): Boolean {
        return prefs.getBoolean(averageUserTimeSentKey, false)
    }

    /**
     * Overwrites and never accumulates; getAverageUserTime returns the stored value unchanged.
     */
    fun setAverageUserTime(currentTotalTime: Long) {
        prefs.edit().putLong(averageUserTimeKey, currentTotalTime).apply()
    }

    fun getAverageUserTime(): Long {
        return prefs.getLong(averageUserTimeKey, 0)
    }

    fun markAverageUserTimeSent() {
        prefs.edit().putBoolean(averageUserTimeSentKey, true).apply()
    }

    // Interstitial Event
    fun isInterstitialEventSent(appOpens: Int, key: String): Boolean {
        // One flag per open count and key: appOpens 3 with key x reads
        // adjust_3_inters_event_sent_x.
        return prefs.getBoolean("adjust_${appOpens}_inters_event_sent_$key", false)
    }

    fun markInterstitialEventSent(appOpens: Int, key: String) {
        prefs.edit().putBoolean("adjust_${appOpens}_inters_event_sent_$key", true).apply()
    }

    // Home Revenue
    fun isHomeFirstEventSent(): Boolean {
        return prefs.getBoolean(homeFirstEventSentKey, false)
    }

    /**
     * Replaces the stored home revenue with the given figure instead of adding to it.
     */
    fun saveHomeRevenue(currentCumulativeRevenue: Float) {
        AppLog.verbose("sent home event > currentCumulativeRevenue : ${currentCumulativeRevenue}", "Revenue_")
        prefs.edit().putFloat(homeRevenueKey, currentCumulativeRevenue).apply()
    }

    fun markHomeFirstEventSent() {
        // Skips the write when the flag is already true; either way the flag ends up true.
        if (isHomeFirstEventSent()) {
            return
        }else {
            prefs.edit().putBoolean(homeFirstEventSentKey, true).apply()
        }
    }

    fun getHomeRevenue(): Float {
        return prefs.getFloat(homeRevenueKey, 0.0f)
    }

    // Ad load time: the latest banner or native load, in seconds
    fun reportLoadTime(seconds: Double) {
        AppLog.verbose("ad load time $seconds s", "Revenue_")
        // Only the latest load time is kept, and each call overwrites it under a literal key that
        // is not among the key fields above.
        prefs.edit().putFloat("ad_load_time_seconds", seconds.toFloat()).apply()
    }
}
