/*
 * Builds the two navigation actions leaving the harakat list. One carries a title string under
 * "toolbarTitle", and the other carries a HarakatModel under "harakatModel". Both are private data
 * classes, so equals and hashCode come from their single property, while toString is overridden.
 * Callers reach them only through the companion factories, which return them typed as
 * NavDirections.
 */
package com.app.learn_quran.ui.harakat.list

import res.NavIds
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.app.learn_quran.model.HarakatModel
import java.io.Serializable

class HarakatsFragmentDirections private constructor() {
  private data class ActionToTanvin(
    private val toolbarTitle: String
  ) : NavDirections {
    public override val actionId: Int = NavIds.tanvinAction

    public override val arguments: Bundle
      get() {
        // A fresh Bundle is built on each read, so changes to a returned bundle do not affect the
        // action.
        val result = Bundle()
        result.putString("toolbarTitle", this.toolbarTitle)
        return result
      }

    public override fun toString(): String =
        "ActionHarakatsFragmentToTanvinFragment(toolbarTitle=${toolbarTitle})"
  }

  private data class ActionToHarakatDetail(
    private val harakatModel: HarakatModel
  ) : NavDirections {
    public override val actionId: Int = NavIds.harakatDetailAction

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Checked on the declared class each time arguments is read: Parcelable is preferred,
        // Serializable is the fallback, and any other type throws UnsupportedOperationException.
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

    public override fun toString(): String =
        "ActionHarakatsFragmentToHarakatDetailFragment3(harakatModel=${harakatModel})"
  }

  companion object {
    fun actionToTanvin(toolbarTitle: String): NavDirections = ActionToTanvin(toolbarTitle)

    fun actionToHarakatDetail(harakatModel: HarakatModel): NavDirections =
        ActionToHarakatDetail(harakatModel)
  }
}
