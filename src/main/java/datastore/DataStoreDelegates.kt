/*
 * Builds a PreferenceDataStoreProperty delegate from a file name and optional settings; a Context
 * property declared with it returns the store that the delegate creates on its first read.
 */
package datastore

import A1.b_2
import android.content.Context
import cd.O_2
import cd.P_2
import cd.V0_2
import cd.e0_2
import kotlin.properties.ReadOnlyProperty
import z1.h_2

@Suppress("unused")
object DataStoreDelegates {

    @JvmStatic
    fun preferencesDataStore(
        name: String,
        corruptionHandler: b_2<*>? = null,
        produceMigrations: (Context) -> List<*> = EmptyMigrations,
        scope: O_2 = P_2.a(e0_2.b().r0(V0_2.b(null, 1, null)))
    ): ReadOnlyProperty<Context, h_2<*>> = PreferenceDataStoreProperty(
        name = name,
        corruptionHandler = corruptionHandler,
        produceMigrations = produceMigrations,
        scope = scope
    )


    /**
     * Default migration producer: it ignores the context and returns an empty list, so the
     * delegate passes no migrations to store creation.
     */
    private object EmptyMigrations : (Context) -> List<*> {
        override fun invoke(context: Context): List<*> = emptyList<Any>()
    }
}
