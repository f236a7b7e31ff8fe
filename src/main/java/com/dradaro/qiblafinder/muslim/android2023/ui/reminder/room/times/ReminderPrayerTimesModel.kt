/*
 * Room entity for one prayer's reminder row, which also travels between components as a
 * Parcelable. configIsEnabled combines the stored flag with the platform's exact-alarm permission.
 * writeToParcel and createFromParcel use one fixed field order, so they must change together.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.times

import android.app.AlarmManager
import android.content.Context
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "remainder_prayer_times_table")
data class ReminderPrayerTimesModel(
    @PrimaryKey
    val key: String,
    val alarmRequestCode:Int,
    val selectedId: Int = 1,
    val adhanName: String,
    val adhanPath: String? = null,
    val delay:Int = 0,
    var isEnabled: Boolean = true
)  : Parcelable{

    /**
     * A null context or missing AlarmManager skips the permission check and returns the stored
     * flag. Example: on API 31+ without exact-alarm permission this returns false even when
     * isEnabled is true.
     */
    fun configIsEnabled(context: Context?): Boolean {
        val alarmManager = context?.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && alarmManager != null) {
            if (!alarmManager.canScheduleExactAlarms()) {
                return false
            }
        }
        return this.isEnabled

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.key)
        parcel.writeInt(this.alarmRequestCode)
        parcel.writeInt(this.selectedId)
        parcel.writeString(this.adhanName)
        parcel.writeString(this.adhanPath)
        parcel.writeInt(this.delay)
        // The Boolean is stored as 1 or 0, and createFromParcel treats any nonzero value as true.
        parcel.writeInt(if(this.isEnabled) 1 else 0)


    }

    companion object CREATOR : Parcelable.Creator<ReminderPrayerTimesModel> {
        override fun createFromParcel(parcel: Parcel): ReminderPrayerTimesModel {
            // The reads must follow the write order. The !! on key and adhanName holds because
            // writeToParcel always writes those non-null fields.
            return ReminderPrayerTimesModel(
                key = parcel.readString()!!,
                alarmRequestCode = parcel.readInt(),
                selectedId = parcel.readInt(),
                adhanName = parcel.readString()!!,
                adhanPath = parcel.readString(),
                delay = parcel.readInt(),
                isEnabled = parcel.readInt()!=0,
            )
        }

        override fun newArray(size: Int): Array<ReminderPrayerTimesModel?> {
            return arrayOfNulls(size)
        }
    }

}
