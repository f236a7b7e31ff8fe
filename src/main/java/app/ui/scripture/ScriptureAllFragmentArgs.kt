/*
 * Holds one string navigation argument and rebuilds it from a Bundle that stores it under the key
 * scriptureEnumName.
 */
package app.ui.scripture

import android.os.Bundle
import androidx.navigation.NavArgs

data class ScriptureAllFragmentArgs(
    val scriptureEnum: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScriptureAllFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(ScriptureAllFragmentArgs::class.java.getClassLoader())
            val __scriptureEnumName: String?
            if (bundle.containsKey("scriptureEnumName")) {
                __scriptureEnumName = bundle.getString("scriptureEnumName")
                // A key that is present but holds null is rejected just as a missing key is, each
                // with its own message.
                if (__scriptureEnumName == null) {
                    throw IllegalArgumentException("Argument \"scriptureEnumName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"scriptureEnumName\" is missing and does not have an android:defaultValue")
            }
            return ScriptureAllFragmentArgs(__scriptureEnumName)
        }
    }
}
