/*
 * Holds one day's prayer times for one city: six named times, each kept as a String plus an Int
 * field, along with the calculation method id. The class is Parcelable, so it can be passed
 * between Android components. writeToParcel and createFromParcel must handle the seventeen fields
 * in exactly the same order, because a Parcel stores values by position, not by name.
 */
package com.dradaro.qiblafinder.muslim.android2023.data.room.prayer

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Keep stops code shrinking from removing or renaming the class and its fields.
 */
@Keep
data class PrayerTimesDbModel(
    val date: String,
    val cityId: String,
    val cityName: String,
    val country: String,
    val fajr: String,
    val fajrMin: Int,
    val sunrise: String,
    val sunriseMin: Int,
    val dhuhr: String,
    val dhuhrMin: Int,
    val asr: String,
    val asrMin: Int,
    val maghrib: String,
    val maghribMin: Int,
    val isha: String,
    val ishaMin: Int,
    val calculationMethodId: String,
) : Parcelable {

    /**
     * Takes everything before the first "T" in date, so a date-and-time value shrinks to its day
     * part. If date has no "T", the whole string is returned.
     */
    val curDateInSimpleFormat: String
        get() {
            return date.substringBefore("T")
        }

    // Parses the day part of the stored timestamp on every access
    val curDate: Date?
        get() = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date.substringBefore("T"))

    /**
     * Strings and Ints are interleaved here. createFromParcel below reads them back in this same
     * order, so moving one write means moving its matching read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(date)
        dest.writeString(cityId)
        dest.writeString(cityName)
        dest.writeString(country)
        dest.writeString(fajr)
        dest.writeInt(fajrMin)
        dest.writeString(sunrise)
        dest.writeInt(sunriseMin)
        dest.writeString(dhuhr)
        dest.writeInt(dhuhrMin)
        dest.writeString(asr)
        dest.writeInt(asrMin)
        dest.writeString(maghrib)
        dest.writeInt(maghribMin)
        dest.writeString(isha)
        dest.writeInt(ishaMin)
        dest.writeString(calculationMethodId)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because that is the static field Parcelable unmarshalling
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<PrayerTimesDbModel> {
        /**
         * Each non-null assertion throws if a read yields null. That happens, for example, when
         * the read order has drifted from writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): PrayerTimesDbModel {
            return PrayerTimesDbModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PrayerTimesDbModel?> {
            return arrayOfNulls(size)
        }
    }
}
