/*
 * Reads the tanvin screen's toolbar title out of a navigation arguments Bundle and wraps it.
 */
package com.app.learn_quran.harakat

import android.os.Bundle
import androidx.navigation.NavArgs

/** Navigation arguments of the tanvin screen: the toolbar title under the key "toolbarTitle". */
data class HarakatViewModel(val title: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HarakatViewModel {
            // The class loader is set before any read, since Bundle uses it when it unparcels its
            // contents.
            bundle.classLoader = HarakatViewModel::class.java.classLoader
            // A missing key and a null value fail with different messages; a bundle with
            // toolbarTitle "Tanwin" gives HarakatViewModel("Tanwin").
            if (!bundle.containsKey("toolbarTitle")) {
                throw IllegalArgumentException("Required argument \"toolbarTitle\" is missing and does not have an android:defaultValue")
            }
            val title = bundle.getString("toolbarTitle")
                ?: throw IllegalArgumentException("Argument \"toolbarTitle\" is marked as non-null but was passed a null value.")
            return HarakatViewModel(title)
        }
    }
}
