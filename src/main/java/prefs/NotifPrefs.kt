/*
 * Wraps a private SharedPreferences file that holds two boolean flags: whether the app was opened
 * for the first time, and whether premium is active. Both read as false until written. Only the
 * first-open flag can be written here, and apply saves it asynchronously. The Factory companion
 * just calls the constructor.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences

class NotifPrefs(context: Context) {

    private val appContext = context
    private val prefsName = "notif_pref_tracker"
    private val keyFirstTime = "app_opened_first_time"
    private val keyPremium = "notif_is_premium"

    private val prefs: SharedPreferences =
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    fun isAppOpenedFirstTime(): Boolean {
        return prefs.getBoolean(keyFirstTime, false)
    }

    fun isPremium(): Boolean {
        return prefs.getBoolean(keyPremium, false)
    }

    fun setAppOpenedFirstTime(value: Boolean) {
        prefs.edit().putBoolean(keyFirstTime, value).apply()
    }

    companion object Factory {
        fun create(context: Context): NotifPrefs {
            return NotifPrefs(context)
        }
    }
}
