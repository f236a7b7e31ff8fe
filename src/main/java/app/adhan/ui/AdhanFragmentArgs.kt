/*
 * Holds the one required navigation argument, a ReminderPrayerTimesModel, and rebuilds it from a
 * Bundle. fromBundle throws IllegalArgumentException when the key is absent or holds null. It
 * throws UnsupportedOperationException when the model type is neither Parcelable nor Serializable.
 */
package app.adhan.ui

import android.os.Bundle
import android.os.Parcelable
import com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.times.ReminderPrayerTimesModel
import androidx.navigation.NavArgs
import java.io.Serializable

data class AdhanFragmentArgs(
    val reminderModel: ReminderPrayerTimesModel
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AdhanFragmentArgs {
            // Sets the class loader so the stored object can be read back as this app's model
            // class.
            bundle.classLoader = AdhanFragmentArgs::class.java.classLoader
            val __reminderModel : ReminderPrayerTimesModel?
            if (bundle.containsKey("reminderModel")) {
                // The check runs on the declared class, not on the stored value, so it is decided
                // before the value is read.
                if (Parcelable::class.java.isAssignableFrom(ReminderPrayerTimesModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(ReminderPrayerTimesModel::class.java)) {
                    __reminderModel = bundle.get("reminderModel") as ReminderPrayerTimesModel?
                } else {
                    throw UnsupportedOperationException(ReminderPrayerTimesModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__reminderModel == null) {
                    throw IllegalArgumentException("Argument \"reminderModel\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"reminderModel\" is missing and does not have an android:defaultValue")
            }
            return AdhanFragmentArgs(__reminderModel)
        }
    }
}
