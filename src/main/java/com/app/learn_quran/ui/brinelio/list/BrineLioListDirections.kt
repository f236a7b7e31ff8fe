/*
 * Builds the navigation action from the letter list to the letter content screen, carrying one
 * BrineLioModel. Callers can only get it from actionToLetterContent, since the outer constructor
 * is private. The argument bundle is rebuilt on every read of arguments.
 */
package com.app.learn_quran.ui.brinelio.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.app.learn_quran.model.BrineLioModel
import resources.Ids
import java.io.Serializable

class BrineLioListDirections private constructor() {
    /**
     * As a data class, two actions holding equal models compare equal.
     */
    private data class ActionLetterListFragmentToLetterContentFragment(private val brineLioModel: BrineLioModel) :
        NavDirections {
        override val actionId: Int = Ids.actionLetterListFragmentToLetterContentFragment
        override val arguments: Bundle get() {
            val result = Bundle()
            // Parcelable is tried before Serializable, so a model implementing both is stored as
            // Parcelable; one implementing neither makes reading arguments throw.
            if (Parcelable::class.java.isAssignableFrom(BrineLioModel::class.java)) {
                // The key must match the argument name read through navArgs as
                // safeArgs.brineLioModel.
                result.putParcelable("brineLioModel", this.brineLioModel as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BrineLioModel::class.java)) {
                result.putSerializable("brineLioModel", this.brineLioModel as Serializable)
            } else throw UnsupportedOperationException(BrineLioModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            return result
        }
    }

    companion object {
        fun actionToLetterContent(brineLioModel: BrineLioModel): NavDirections =
            ActionLetterListFragmentToLetterContentFragment(brineLioModel)
    }
}
