/*
 * Holds one hadith entry with an optional position and can be written to an Android Parcel and
 * rebuilt from one. The writer and the private parcel constructor must keep the same field order.
 */
package com.dradaro.qiblafinder.muslim.android2023.data.room.scripture

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class HadithModel(
    val id: Int,
    val lang: String,
    val hadith: String,
    val reference: String,
    val position: String?
) : Parcelable {
    /**
     * position is read without !!, so a null written by writeToParcel comes back as null, while a
     * null in any other string slot throws here.
     */
    private constructor(parcel: Parcel) : this(
        id = parcel.readInt(),
        lang = parcel.readString()!!,
        hadith = parcel.readString()!!,
        reference = parcel.readString()!!,
        position = parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(id)
            writeString(lang)
            writeString(hadith)
            writeString(reference)
            // writeString accepts null, which is what lets the nullable position field round-trip.
            writeString(position)
        }
    }

    companion object CREATOR : Parcelable.Creator<HadithModel> {
        override fun createFromParcel(parcel: Parcel): HadithModel {
            return HadithModel(parcel)
        }

        override fun newArray(size: Int): Array<HadithModel?> {
            return arrayOfNulls(size)
        }
    }
}
