/*
 * Builds the navigation action from the detail screen to the example screen, carrying one
 * HarakatModel under the key "harakatModel". The private constructor leaves the companion factory
 * as the only entry point, and that factory returns the private action class typed as
 * NavDirections.
 */
package com.app.learn_quran.ui.harakat.detail

import res.NavIds
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.app.learn_quran.model.HarakatModel
import java.io.Serializable

class HarakatDetailFragmentDirections private constructor() {
  companion object {
    fun actionToHarakatExample(harakatModel: HarakatModel): NavDirections =
        ActionToHarakatExample(harakatModel)

    private class ActionToHarakatExample(
      private val harakatModel: HarakatModel
    ) : NavDirections {
      public override val actionId: Int = NavIds.harakatExampleAction

      public override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
          val result = Bundle()
          // The type checks run on the declared class each time arguments is read: Parcelable is
          // preferred if both apply, Serializable is the fallback, and any other type throws
          // UnsupportedOperationException.
          if (Parcelable::class.java.isAssignableFrom(HarakatModel::class.java)) {
            result.putParcelable("harakatModel", this.harakatModel as Parcelable)
          } else if (Serializable::class.java.isAssignableFrom(HarakatModel::class.java)) {
            result.putSerializable("harakatModel", this.harakatModel as Serializable)
          } else {
            throw UnsupportedOperationException(HarakatModel::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }
          return result
        }

      // Two actions are equal when their models are equal, which matches hashCode below, since it
      // also uses only the model.
      public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToHarakatExample) return false
        if (harakatModel != other.harakatModel) return false
        return true
      }

      public override fun hashCode(): Int {
        return harakatModel.hashCode()
      }

      public override fun toString(): String =
          "ActionHarakatDetailFragmentToHarakatExampleFragment(harakatModel=${harakatModel})"
    }
  }
}
