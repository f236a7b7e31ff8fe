/*
 * Wraps an entry in a NavDirections object for the list-to-detail action. The companion factory is
 * the only way to build one. Each time arguments is read, the entry is put into a new Bundle under
 * the key husna.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.asma

import res.R
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.AsmaUlHusnaModel
import java.io.Serializable

class AsmaListFragmentDirections private constructor() {
  private data class ActionAsmaListFragmentToAsmaDetailFragment(
    public val husna: AsmaUlHusnaModel
  ) : NavDirections {
    public override val actionId: Int = R.id.action_asmaListFragment_to_asmaDetailFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a model implementing both is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(AsmaUlHusnaModel::class.java)) {
          result.putParcelable("husna", this.husna as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AsmaUlHusnaModel::class.java)) {
          result.putSerializable("husna", this.husna as Serializable)
        } else {
          // A model that implements neither fails only when arguments is read, not when the
          // directions object is built.
          throw UnsupportedOperationException(AsmaUlHusnaModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionAsmaListFragmentToAsmaDetailFragment(husna: AsmaUlHusnaModel): NavDirections =
        ActionAsmaListFragmentToAsmaDetailFragment(husna)
  }
}
