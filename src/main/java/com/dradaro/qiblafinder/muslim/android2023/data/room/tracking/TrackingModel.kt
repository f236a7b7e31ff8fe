/*
 * Row of tracking_table: one record per date string, with a status for each prayer column, all
 * defaulting to EMPTY. getNextEnum steps a status through a fixed cycle, and the Parcelable
 * methods let the model travel in a Parcel.
 */
package com.dradaro.qiblafinder.muslim.android2023.data.room.tracking

import tracking.PrayerStatus
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tracking_table")
@Keep
data class TrackingModel(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "date")
    val date: String,
    @ColumnInfo(name = "enumId") var enumId: Int = 1,
    @ColumnInfo(name = "fajrValue") var fajrValue: PrayerStatus = PrayerStatus.EMPTY,
    @ColumnInfo(name = "dhuhrValue") var dhuhrValue: PrayerStatus = PrayerStatus.EMPTY,
    @ColumnInfo(name = "asrValue") var asrValue: PrayerStatus = PrayerStatus.EMPTY,
    @ColumnInfo(name = "maghribValue") var maghribValue: PrayerStatus = PrayerStatus.EMPTY,
    @ColumnInfo(name = "ishaValue") var ishaValue: PrayerStatus = PrayerStatus.EMPTY
) : Parcelable {

    /**
     * Cycles EMPTY, PERFORMED, QADHA_DONE, QADHA_REQUIRED, FOR_WOMAN and back to EMPTY, so five
     * calls return the starting value. The when has no else branch, so a new PrayerStatus constant
     * must be added here before the code compiles.
     */
    fun getNextEnum(curEnum: PrayerStatus): PrayerStatus {
        return when (curEnum) {
            PrayerStatus.EMPTY -> PrayerStatus.PERFORMED
            PrayerStatus.PERFORMED -> PrayerStatus.QADHA_DONE
            PrayerStatus.QADHA_DONE -> PrayerStatus.QADHA_REQUIRED
            PrayerStatus.QADHA_REQUIRED -> PrayerStatus.FOR_WOMAN
            PrayerStatus.FOR_WOMAN -> PrayerStatus.EMPTY
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order must match createFromParcel exactly. Statuses are written by enum name, not by
     * ordinal.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.date)
        parcel.writeInt(this.enumId)
        parcel.writeString(this.fajrValue.name)
        parcel.writeString(this.dhuhrValue.name)
        parcel.writeString(this.asrValue.name)
        parcel.writeString(this.maghribValue.name)
        parcel.writeString(this.ishaValue.name)
    }

    companion object CREATOR : Parcelable.Creator<TrackingModel> {
        /**
         * Reads fields in writeToParcel's order. A null string throws at !!, and a name that
         * matches no PrayerStatus constant makes valueOf throw IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel): TrackingModel {
            return TrackingModel(
                parcel.readString()!!,
                parcel.readInt(),
                PrayerStatus.valueOf(parcel.readString()!!),
                PrayerStatus.valueOf(parcel.readString()!!),
                PrayerStatus.valueOf(parcel.readString()!!),
                PrayerStatus.valueOf(parcel.readString()!!),
                PrayerStatus.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<TrackingModel?> {
            return arrayOfNulls(size)
        }
    }
}
