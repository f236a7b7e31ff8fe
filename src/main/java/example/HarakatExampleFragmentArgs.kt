/*
 * Reads the examples screen's argument back out of a Bundle. fromBundle requires a non-null
 * HarakatModel parcelable under harakatModel and throws IllegalArgumentException otherwise.
 */
package example

import android.os.Bundle
import androidx.navigation.NavArgs
import com.app.learn_quran.model.HarakatModel

/** Navigation arguments of the examples screen: the harakat under the key "harakatModel". */
data class HarakatExampleFragmentArgs(val harakatModel: HarakatModel) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HarakatExampleFragmentArgs {
            // Setting the class loader first lets the Bundle unparcel HarakatModel, an app class
            // the default loader may not find.
            bundle.classLoader = HarakatExampleFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("harakatModel")) {
                throw IllegalArgumentException("Required argument \"harakatModel\" is missing and does not have an android:defaultValue")
            }
            @Suppress("DEPRECATION")
            val harakatModel = bundle.getParcelable<HarakatModel>("harakatModel")
                ?: throw IllegalArgumentException("Argument \"harakatModel\" is marked as non-null but was passed a null value.")
            return HarakatExampleFragmentArgs(harakatModel)
        }
    }
}
