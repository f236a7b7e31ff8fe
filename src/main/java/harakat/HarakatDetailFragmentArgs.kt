/*
 * Holds the single required HarakatModel navigation argument and rebuilds it from a Bundle.
 * fromBundle rejects a bundle that lacks the key, a model type that is neither Parcelable nor
 * Serializable, and a null value. Equality, hashing and toString depend only on harakatModel.
 */
package harakat

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.app.learn_quran.model.HarakatModel
import java.io.Serializable

class HarakatDetailFragmentArgs(
    val harakatModel: HarakatModel
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match is required, so an instance of a subclass is never equal to this one.
        if (other == null || javaClass != other.javaClass) return false

        other as HarakatDetailFragmentArgs

        if (harakatModel != other.harakatModel) return false

        return true
    }

    override fun hashCode(): Int {
        return harakatModel.hashCode()
    }

    override fun toString(): String {
        return "HarakatDetailFragmentArgs(harakatModel=$harakatModel)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HarakatDetailFragmentArgs {
            // The class loader must be set before the value is read, so that a Parcelable model
            // can be unmarshalled from the bundle.
            bundle.classLoader = HarakatDetailFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("harakatModel")) {
                throw IllegalArgumentException("Required argument \"harakatModel\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(HarakatModel::class.java) &&
                !Serializable::class.java.isAssignableFrom(HarakatModel::class.java)
            ) {
                throw UnsupportedOperationException(HarakatModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A present key whose value is null is still rejected, because harakatModel is
            // non-nullable.
            val harakatModel = bundle["harakatModel"] as HarakatModel?
                ?: throw IllegalArgumentException("Argument \"harakatModel\" is marked as non-null but was passed a null value.")
            return HarakatDetailFragmentArgs(harakatModel)
        }
    }

}
