/*
 * Builds the navigation action from the tanvin screen to the harakat detail screen, carrying one
 * HarakatModel. Callers get it only through actionToHarakatDetail. The private data class supplies
 * the action id and packs the model into a new Bundle under the key harakatModel each time
 * arguments is read.
 */
package com.app.learn_quran.ui.tanvin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.app.learn_quran.R
import com.app.learn_quran.model.HarakatModel
import java.io.Serializable

class TanvinFragmentDirections private constructor() {
  private data class ActionTanvinFragmentToHarakatDetailFragment(
    val harakatModel: HarakatModel,
  ) : NavDirections {
    override val actionId: Int = R.id.action_tanvinFragment_to_harakatDetailFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a model implementing both goes in with putParcelable; a
        // model implementing neither throws.
        if (Parcelable::class.java.isAssignableFrom(HarakatModel::class.java)) {
          result.putParcelable("harakatModel", harakatModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HarakatModel::class.java)) {
          result.putSerializable("harakatModel", harakatModel as Serializable)
        } else {
          throw UnsupportedOperationException(HarakatModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    public fun actionToHarakatDetail(harakatModel: HarakatModel): NavDirections =
        ActionTanvinFragmentToHarakatDetailFragment(harakatModel)
  }
}
