/*
 * Implements the delegate returned by DataStoreDelegates.preferencesDataStore: the first getValue
 * builds the store from the stored handler, migrations, scope and file name, and later reads
 * through the same delegate instance get that cached store, whichever Context they come from.
 */
package datastore

import A1.b_2
import D1.e_2
import android.content.Context
import cd.O_2
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import z1.h_2

/**
 * A property delegate for preferences datastore instance.
 *
 * The data store is created lazily on first access and cached for later calls.
 */
class PreferenceDataStoreProperty(
    private val name: String,
    private val corruptionHandler: b_2<*>?,
    private val produceMigrations: (Context) -> List<*>,
    private val scope: O_2
) : ReadOnlyProperty<Context, h_2<*>> {

    private val lock = Any()

    @Volatile
    private var cachedStore: h_2<*>? = null

    override fun getValue(
        thisRef: Context,
        property: KProperty<*>
    ): h_2<*> {
        // cached instance
        if (cachedStore != null) return cachedStore!!

        // Double-checked locking: the volatile field lets the fast path skip the lock, and the
        // second check inside the lock stops two racing threads from building two stores for one
        // file.
        synchronized(lock) {
            if (cachedStore == null) {
                // The application context is used so the cached store does not hold the
                // short-lived context, such as an Activity, that first read the property.
                val applicationContext = thisRef.applicationContext
                cachedStore = e_2.a(
                    corruptionHandler,
                    produceMigrations(applicationContext),
                    scope
                ) {
                    applicationContext.preferencesFile(name)
                }
            }
            return cachedStore!!
        }
    }
}
