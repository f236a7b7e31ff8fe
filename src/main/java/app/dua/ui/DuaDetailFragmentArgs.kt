/*
 * Rebuilds the detail fragment's required DuaModel argument from a navigation Bundle: fromBundle
 * checks that the key is present, that DuaModel is Parcelable or Serializable, and that the stored
 * value is non-null, and throws otherwise.
 */
package app.dua.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.DuaModel
import java.io.Serializable

data class DuaDetailFragmentArgs(
  val duamodel: DuaModel
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DuaDetailFragmentArgs {
      // The class loader is set before reading, so that a Parcelable value can be unmarshalled
      // from the bundle.
      bundle.setClassLoader(DuaDetailFragmentArgs::class.java.getClassLoader())
      val __duaModel : DuaModel?
      if (bundle.containsKey("duamodel")) {
        if (Parcelable::class.java.isAssignableFrom(DuaModel::class.java) ||
            Serializable::class.java.isAssignableFrom(DuaModel::class.java)) {
          __duaModel = bundle.get("duamodel") as DuaModel?
        } else {
          throw UnsupportedOperationException(DuaModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null still fails, because duamodel is non-nullable.
        if (__duaModel == null) {
          throw IllegalArgumentException("Argument \"duamodel\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"duamodel\" is missing and does not have an android:defaultValue")
      }
      return DuaDetailFragmentArgs(__duaModel)
    }
  }
}
