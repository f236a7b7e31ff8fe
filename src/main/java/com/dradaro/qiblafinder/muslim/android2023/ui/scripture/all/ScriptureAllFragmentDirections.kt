/*
 * Builds the navigation action from the list screen to the scripture detail screen. Callers go
 * through the companion invoke, which wraps the type name and optional models in
 * ActionToScriptureDetail. The navigation component then reads actionId and the arguments Bundle.
 * Equality is by value, so two actions with equal arguments compare equal.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.scripture.all

import res.ViewIds
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.AyatModel
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.HadithModel
import java.io.Serializable

/**
 * Private constructor, so no instances are made and only the companion factory is used.
 */
class ScriptureAllFragmentDirections private constructor() {
  private data class ActionToScriptureDetail(
    private val scriptureEnumName: String,
    private val ayatModel: AyatModel? = null,
    private val hadithModel: HadithModel? = null
  ) : NavDirections {
    override val actionId: Int = ViewIds.action_scriptureAllFragment_to_scriptureDetailFragment

    override val arguments: Bundle
      @CheckResult
      get() {
        val result = Bundle()
        result.putString("scriptureEnumName", this.scriptureEnumName)
        // The model class is checked at runtime each time the Bundle is built. Both keys are
        // always written and hold null when that model was not passed.
        if (Parcelable::class.java.isAssignableFrom(AyatModel::class.java)) {
          result.putParcelable("ayatModel", this.ayatModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AyatModel::class.java)) {
          result.putSerializable("ayatModel", this.ayatModel as Serializable?)
        } else {
          // Reached only if the model class implements neither interface, and then every
          // navigation with this action fails, not only the ones carrying an ayat.
          throw UnsupportedOperationException(AyatModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(HadithModel::class.java)) {
          result.putParcelable("hadithModel", this.hadithModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(HadithModel::class.java)) {
          result.putSerializable("hadithModel", this.hadithModel as Serializable?)
        } else {
          throw UnsupportedOperationException(HadithModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionToScriptureDetail) return false
      if (this.scriptureEnumName != other.scriptureEnumName) return false
      if (this.ayatModel != other.ayatModel) return false
      if (this.hadithModel != other.hadithModel) return false
      return true
    }

    override fun hashCode(): Int {
      var result = 0
      // With both models null the result is 961 times scriptureEnumName.hashCode(), wrapping on
      // Int overflow: 0 becomes h, then 31h, then 961h.
      result = 31 * result + (this.scriptureEnumName.hashCode())
      result = 31 * result + (this.ayatModel?.hashCode() ?: 0)
      result = 31 * result + (this.hadithModel?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "ActionScriptureAllFragmentToScriptureDetailFragment(scriptureEnumName=${this.scriptureEnumName}," +
        " ayatModel=${this.ayatModel}, hadithModel=${this.hadithModel})"
  }

  companion object {
    /**
     * Operator invoke lets callers write ScriptureAllFragmentDirections(...) despite the private
     * constructor, and both models default to null.
     */
    operator fun invoke(
      scriptureEnumName: String,
      ayatModel: AyatModel? = null,
      hadithModel: HadithModel? = null
    ): NavDirections = ActionToScriptureDetail(scriptureEnumName, ayatModel, hadithModel)
  }
}
