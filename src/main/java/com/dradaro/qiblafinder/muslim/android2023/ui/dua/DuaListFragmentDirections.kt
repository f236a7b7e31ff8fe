/*
 * Builds the navigation action from the dua list to the dua detail screen, carrying one DuaModel
 * under the key "duamodel". The companion factory is the only way to get one, since the outer
 * class cannot be instantiated.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.dua

import android.os.Bundle
import android.os.Parcelable
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.DuaModel
import androidx.navigation.NavDirections
import res.ViewIds
import java.io.Serializable

public class DuaListFragmentDirections private constructor() {
  private data class ActionDuaListFragmentToDuaDetailFragment(
    public val duamodel: DuaModel
  ) : NavDirections {
    public override val actionId: Int = ViewIds.action_duaListFragment_to_duaDetailFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type check runs each time arguments is read, and Parcelable is preferred over
        // Serializable. A model that is neither throws at that point, not when the action is
        // built.
        if (Parcelable::class.java.isAssignableFrom(DuaModel::class.java)) {
          result.putParcelable("duamodel", this.duamodel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DuaModel::class.java)) {
          result.putSerializable("duamodel", this.duamodel as Serializable)
        } else {
          throw UnsupportedOperationException(DuaModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionDuaListFragmentToDuaDetailFragment(duamodel: DuaModel): NavDirections =
        ActionDuaListFragmentToDuaDetailFragment(duamodel)
  }
}
