package app.util

import android.content.Context

/** Small user flags kept in shared preferences. */
class UserPreferences(context: Context) {
    private val prefs = context.getSharedPreferences("user_preferences", Context.MODE_PRIVATE)

    val isUserOpenedAppOnce2: Boolean
        get() = prefs.getBoolean("user_opened_app_once", false)

    fun setUserOpenedAppOnce(opened: Boolean) {
        prefs.edit().putBoolean("user_opened_app_once", opened).apply()
    }
}
