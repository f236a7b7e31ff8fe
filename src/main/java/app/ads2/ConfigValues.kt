/*
 * Answers typed configuration lookups by asking the registered override sources first, in the
 * order they were added, then Firebase Remote Config, and in some cases the default map held by
 * RemoteConfigHelper. One instance is shared through getInstance. The ads-enabled switch lives in
 * private SharedPreferences, so it persists across restarts. Sources must be added before the
 * lookups that should see them.
 */
package app.ads2

import android.content.Context
import android.util.Log
import com.google.firebase.Firebase
import app.tracking.AppUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import firebase.remoteconfig.remoteConfig

class ConfigValues private constructor(context: Context) {

    /** Полностью переопределяет значения remote config */
    interface ValueOverride {
        fun getBooleanOrNull(key: String): Boolean?

        fun getIntOrNull(key: String): Int?

        fun getSourceName(): String

        fun getStringOrNull(key: String): String?

        fun getDoubleOrNull(key: String): Double?
    }

    /**
     * Lookup order; the first source that returns non-null wins.
     */
    private val sources: MutableList<ValueOverride> = ArrayList()
    private val registeredOverrideSources: MutableSet<String> = LinkedHashSet()

    fun addSource(p: ValueOverride) {
        // On a debuggable build nothing is registered, so every lookup goes straight to Remote
        // Config.
        if (isDebugOrIncInternalTestFlower) {
            return
        }
        // A second source with an already registered name is dropped, so the first one under that
        // name stays.
        if (registeredOverrideSources.contains(p.getSourceName())) {
            return
        }
        registeredOverrideSources.add(p.getSourceName())
        sources.add(p)
    }

    private var enableAds = true
    private val prefs = context.getSharedPreferences("premium_ads_enabled", Context.MODE_PRIVATE)

    val isAdsEnabled: Boolean get() = enableAds

    /**
     * Also makes defaults take priority over fetched values in every getter.
     */
    private var isDebugOrIncInternalTestFlower: Boolean = AppUtils.isDebuggable(context)

    private val LOG_TAG = "ADKIT_"

    init {
        // A missing preference counts as enabled.
        enableAds = prefs.getBoolean("ads_enabled", true)
    }

    fun getBooleanValue(key: String): Boolean {
        for (p in sources) {
            val valueOrNull = p.getBooleanOrNull(key)
            if (valueOrNull != null) {
                Log.d(LOG_TAG, "$key : $valueOrNull (from:${p.getSourceName()})")
                return valueOrNull
            }
        }
        val value = Firebase.remoteConfig.getBoolean(key)

        // Source 0 is Firebase's static source, meaning the key has neither a fetched value nor an
        // in-app default.
        val updatedRemoteOrNotByDevice = getValueInfo(key).getSource() == 0
        Log.d(LOG_TAG, "$key : $value")
        if (isDebugOrIncInternalTestFlower || updatedRemoteOrNotByDevice) {
            // Returns the default map's entry when it has the key, which must be stored as a
            // Boolean or the cast throws; without the key, the Remote Config value stands.
            RemoteConfigHelper.getDefaults()?.get(key)?.let { return it as Boolean }
        }
        return value
    }

    fun getDoubleValue(key: String): Double {
        for (p in sources) {
            val valueOrNull = p.getDoubleOrNull(key)
            if (valueOrNull != null) {
                Log.d(LOG_TAG, "$key : $valueOrNull (from:${p.getSourceName()})")
                return valueOrNull
            }
        }
        val value = Firebase.remoteConfig.getDouble(key)
        val updatedRemoteOrNotByDevice = getValueInfo(key).getSource() == 0
        Log.d(LOG_TAG, "$key : $value")
        if (isDebugOrIncInternalTestFlower || updatedRemoteOrNotByDevice) {
            RemoteConfigHelper.getDefaults()?.get(key)?.let { return it as Double }
        }
        return value
    }

    fun getIntValue(key: String): Int {
        for (p in sources) {
            val valueOrNull = p.getIntOrNull(key)
            if (valueOrNull != null) {
                Log.d(LOG_TAG, "$key : $valueOrNull (from:${p.getSourceName()})")
                return valueOrNull
            }
        }
        // Reads a Long and narrows it, so values outside the Int range keep only their low 32
        // bits.
        val value = Firebase.remoteConfig.getLong(key).toInt()

        val updatedRemoteOrNotByDevice = getValueInfo(key).getSource() == 0
        Log.d(LOG_TAG, "$key : $value")
        if (isDebugOrIncInternalTestFlower || updatedRemoteOrNotByDevice) {
            // Map entries for int keys must be Int; a Long stored there makes the cast throw.
            RemoteConfigHelper.getDefaults()?.get(key)?.let { return it as Int }
        }
        return value
    }

    fun getStringValue(key: String): String {
        for (p in sources) {
            val valueOrNull = p.getStringOrNull(key)
            if (valueOrNull != null) {
                Log.d(LOG_TAG, "$key : $valueOrNull (from:${p.getSourceName()})")
                return valueOrNull
            }
        }
        val value = Firebase.remoteConfig.getString(key)

        val updatedRemoteOrNotByDevice = getValueInfo(key).getSource() == 0
        Log.d(LOG_TAG, "$key : $value")
        if (isDebugOrIncInternalTestFlower || updatedRemoteOrNotByDevice) {
            RemoteConfigHelper.getDefaults()?.get(key)?.let { return it as String }
        }
        return value
    }

    fun getValueInfo(key: String): FirebaseRemoteConfigValue = Firebase.remoteConfig.getValue(key)

    /**
     * Writes only when the value changes; apply saves in the background while the in-memory flag
     * switches at once.
     */
    fun setAdsEnabled(d: Boolean) {
        if (enableAds != d) {
            prefs.edit().putBoolean("ads_enabled", d).apply()
            enableAds = d
        }
    }

    companion object {
        @Volatile
        private var instance: ConfigValues? = null

        /**
         * The volatile read skips the lock once an instance exists, and the second check inside
         * the lock stops two threads from each building one; only the first context passed is ever
         * used.
         */
        fun getInstance(context: Context): ConfigValues = instance ?: synchronized(this) {
            instance ?: ConfigValues(context).also { instance = it }
        }
    }
}
