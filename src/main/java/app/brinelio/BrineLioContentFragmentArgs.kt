/*
 * Holds the one required BrineLioModel argument of a navigation destination and rebuilds it from a
 * Bundle. fromBundle checks, in order, the key, the model's type and null, and it throws before
 * any cast can go wrong. Equality, hashing and toString depend only on the model.
 */
package app.brinelio

import android.os.Bundle
import com.app.learn_quran.model.BrineLioModel
import androidx.navigation.NavArgs
import java.io.Serializable
import android.os.Parcelable

data class BrineLioContentFragmentArgs(
  val brineLioModel: BrineLioModel
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BrineLioContentFragmentArgs) return false
    if (brineLioModel != other.brineLioModel) {
      return false
    }
    return true
  }

  public override fun hashCode() = brineLioModel.hashCode()

  public override fun toString(): String =
      "BrineLioContentFragmentArgs(brineLioModel=$brineLioModel)"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): BrineLioContentFragmentArgs {
      // The bundle needs this class loader to unmarshal the app's model class when reading it.
      bundle.classLoader = BrineLioContentFragmentArgs::class.java.classLoader
      if (!bundle.containsKey("brineLioModel")) {
        throw IllegalArgumentException("Required argument \"brineLioModel\" is missing and does not have an android:defaultValue")
      }
      // Runtime guard: a model that a Bundle cannot store raises UnsupportedOperationException.
      if (!Parcelable::class.java.isAssignableFrom(BrineLioModel::class.java) &&
          !Serializable::class.java.isAssignableFrom(BrineLioModel::class.java)) {
        throw UnsupportedOperationException("${BrineLioModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      // A present key that holds null still fails, because the argument is non-null.
      @Suppress("UNCHECKED_CAST", "DEPRECATION")
      val brineLioModel = bundle.get("brineLioModel") as BrineLioModel?
          ?: throw IllegalArgumentException("Argument \"brineLioModel\" is marked as non-null but was passed a null value.")
      return BrineLioContentFragmentArgs(brineLioModel)
    }
  }
}
