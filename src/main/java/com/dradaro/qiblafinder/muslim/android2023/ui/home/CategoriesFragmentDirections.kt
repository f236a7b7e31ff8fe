/*
 * Builds the navigation directions that lead from the home screen to three screens: an Asma detail
 * screen, a scripture list screen and a daily scripture screen. The constructor and the action
 * classes are private, so callers create directions only through the companion factories and get
 * back a plain NavDirections. Each action pairs a fixed action id with a Bundle that is rebuilt on
 * every read of arguments. Model arguments are stored as Parcelable when their class implements
 * it, otherwise as Serializable. If the class implements neither, reading arguments throws.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.AsmaUlHusnaModel
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.AyatModel
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.HadithModel
import res.ViewIds
import java.io.Serializable

class CategoriesFragmentDirections private constructor() {
    /**
     * As a data class, two directions holding equal arguments compare equal.
     */
    private data class ActionPrayerHomeFragmentToAsmaDetailFragment(
        val husna: AsmaUlHusnaModel
    ) : NavDirections {
        override val actionId: Int = ViewIds.actionPrayerHomeFragmentToAsmaDetailFragment

        @Suppress("CHECKED_CAST", "NotException")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check looks at the model class, not the instance, so the branch is fixed for
                // each type. If neither interface matches, the exception comes when navigation
                // reads the arguments, not when the directions are created.
                if (Parcelable::class.java.isAssignableFrom(AsmaUlHusnaModel::class.java)) {
                    result.putParcelable("husna", this.husna as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AsmaUlHusnaModel::class.java)) {
                    result.putSerializable("husna", this.husna as Serializable)
                } else {
                    throw UnsupportedOperationException(AsmaUlHusnaModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionPrayerHomeFragmentToScriptureAllFragment(
        val scriptureEnumName: String
    ) : NavDirections {
        override val actionId: Int = ViewIds.actionPrayerHomeFragmentToScriptureAllFragment

        @Suppress("CHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Only the string goes into the bundle; no model object is attached for this
                // destination.
                result.putString("scriptureEnumName", this.scriptureEnumName)
                return result
            }
    }

    private data class ActionPrayerHomeFragmentToScriptureDailyFragment(
        val scriptureEnumName: String,
        val ayatModel: AyatModel?,
        val hadithModel: HadithModel?,
    ) : NavDirections {
        override val actionId: Int = ViewIds.actionPrayerHomeFragmentToScriptureDailyFragment

        @Suppress("CHECKED_CAST", "NotException")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("scriptureEnumName", this.scriptureEnumName)
                if (Parcelable::class.java.isAssignableFrom(AyatModel::class.java)) {
                    // The nullable cast lets a null model be stored under the key, so the
                    // destination still finds the key, with a null value.
                    result.putParcelable("ayatModel", this.ayatModel as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(AyatModel::class.java)) {
                    result.putSerializable("ayatModel", this.ayatModel as Serializable?)
                } else {
                    throw UnsupportedOperationException(AyatModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The two models are handled independently, so a hadith can travel with ayatModel
                // null, or the other way round.
                if (Parcelable::class.java.isAssignableFrom(HadithModel::class.java)) {
                    result.putParcelable("hadithModel", this.hadithModel as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(HadithModel::class.java)) {
                    result.putSerializable("hadithModel", this.hadithModel as Serializable?)
                } else {
                    throw UnsupportedOperationException(HadithModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionToAsmaDetail(
            husna: AsmaUlHusnaModel
        ): NavDirections = ActionPrayerHomeFragmentToAsmaDetailFragment(husna)

        /**
         * Despite its name, this returns the scripture list action, which carries only the string
         * argument.
         */
        fun actionToCategory(scriptureEnumName: String): NavDirections =
            ActionPrayerHomeFragmentToScriptureAllFragment(scriptureEnumName)

        /**
         * Either model may be null; both are passed through unchanged.
         */
        fun actionToDetail(
            scriptureEnumName: String,
            ayatModel: AyatModel?,
            hadithModel: HadithModel?
        ): NavDirections =
            ActionPrayerHomeFragmentToScriptureDailyFragment(
                scriptureEnumName,
                ayatModel,
                hadithModel
            )
    }
}
