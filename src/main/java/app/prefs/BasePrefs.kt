/*
 * Gives subclasses delegated properties stored in one private preferences file. A Key pairs a
 * stored name with the matching typed getter and putter, prefs turns a Key and a default into a
 * read/write property, and jsonPrefs stores an object as Gson JSON under a given key or under the
 * property's own name.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import java.lang.reflect.Type
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * SharedPreferences behind SettingsPrefs: plain values through `prefs(xKey(name), default)` and
 * Gson-encoded objects through `jsonPrefs(key, type)`, whose null key stands for the property's
 * own name.
 */
abstract class BasePrefs(context: Context) {

    /**
     * Uses the application context, so the prefs object holds no activity.
     */
    protected val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences("settings_prefs", Context.MODE_PRIVATE)

    class Key<T>(
        val name: String,
        val read: SharedPreferences.(String, T) -> T,
        val write: SharedPreferences.Editor.(String, T) -> SharedPreferences.Editor,
    )

    protected fun intKey(name: String) = Key<Int>(name, { k, d -> getInt(k, d) }, { k, v -> putInt(k, v) })

    protected fun longKey(name: String) = Key<Long>(name, { k, d -> getLong(k, d) }, { k, v -> putLong(k, v) })

    protected fun booleanKey(name: String) =
        Key<Boolean>(name, { k, d -> getBoolean(k, d) }, { k, v -> putBoolean(k, v) })

    /**
     * Each read goes to SharedPreferences with no cache, and each write is committed
     * asynchronously with apply.
     */
    protected fun <T> prefs(key: Key<T>, default: T) = object : ReadWriteProperty<Any, T> {
        override fun getValue(thisRef: Any, property: KProperty<*>): T = key.read(preferences, key.name, default)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            key.write(preferences.edit(), key.name, value).apply()
        }
    }

    protected fun <T> jsonPrefs(key: String?, type: Type) = object : ReadWriteProperty<Any, T?> {
        // A missing key yields null without calling Gson; a new Gson instance is made on each
        // access.
        override fun getValue(thisRef: Any, property: KProperty<*>): T? =
            preferences.getString(key ?: property.name, null)?.let { Gson().fromJson<T>(it, type) }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
            // Writing null stores a null string, which SharedPreferences treats as removing the
            // key, so the next read returns null.
            preferences.edit().putString(key ?: property.name, value?.let { Gson().toJson(it, type) }).apply()
        }
    }
}
