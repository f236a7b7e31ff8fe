/*
 * Builds the navigation action from the reminder screen to the adhan screen. The action carries
 * one reminder model, which is packed into a Bundle under the key "reminderModel" each time the
 * arguments are read.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.reminder

import android.os.Bundle
import android.os.Parcelable
import com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.times.ReminderPrayerTimesModel
import androidx.navigation.NavDirections
import res.ViewIds
import java.io.Serializable

public class ReminderFragmentDirections private constructor() {
  public companion object {
    public fun toAdhanFragment(reminderModel: ReminderPrayerTimesModel): NavDirections =
        ActionReminderFragmentToAdhanFragment(reminderModel)
  }

  private data class ActionReminderFragmentToAdhanFragment(
    public val reminderModel: ReminderPrayerTimesModel
  ) : NavDirections {
    /**
     * Identifies the navigation graph action that this direction triggers.
     */
    public override val actionId: Int = ViewIds.actionReminderToAdhan

    public override val arguments: Bundle
      /**
       * The suppression silences the compiler's warning about the casts below; each cast is
       * reached only after its type check passes.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is tried first and Serializable second; a model type that is neither throws
        // when the arguments are read, not when the direction is created.
        if (Parcelable::class.java.isAssignableFrom(ReminderPrayerTimesModel::class.java)) {
          result.putParcelable("reminderModel", this.reminderModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReminderPrayerTimesModel::class.java)) {
          result.putSerializable("reminderModel", this.reminderModel as Serializable)
        } else {
          throw UnsupportedOperationException(ReminderPrayerTimesModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
