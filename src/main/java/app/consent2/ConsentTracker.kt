/*
 * Keeps one personalization consent value as a string in private SharedPreferences, and the
 * companion holds one shared tracker. A Boolean is stored as "true" or "false" and null as an
 * empty string. Reads return an empty string when nothing was stored.
 */
package app.consent2

import android.content.Context
import android.content.SharedPreferences

class ConsentTracker(private var context: Context) {

    private val prefsName = "byelab_consent_tracker"
    private val personalizationKey = "byelab_personalization"

    private var prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    /**
     * Opened on the same preferences file as prefs, so getPersonalization reads what this editor
     * writes, and apply saves without blocking.
     */
    private var editor: SharedPreferences.Editor =
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit()

    fun getPersonalization(): String? =
        prefs.getString(personalizationKey, "")

    fun setPersonalization(personalization: Boolean?) {
        val value = personalization?.toString() ?: ""
        editor.putString(personalizationKey, value).apply()
    }

    companion object {
        private var instance: ConsentTracker? = null

        fun getInstance(): ConsentTracker? = instance

        /**
         * Only the first caller's application context is kept; later contexts are ignored.
         */
        fun getOrCreate(context: Context): ConsentTracker? {
            if (getInstance() == null) {
                setInstance(ConsentTracker(context.applicationContext))
            }
            return getInstance()
        }

        fun setInstance(tracker: ConsentTracker?) {
            instance = tracker
        }
    }
}
