/*
 * Holds one dua entry and can be written to an Android Parcel and rebuilt from one, so it can pass
 * between app components.
 */
package com.dradaro.qiblafinder.muslim.android2023.data.room.scripture

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DuaModel(
    val id: Int,
    val arabic: String,
    val lang: String,
    val content: String
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; each !! throws if a string
     * comes back null.
     */
    private constructor(parcel: Parcel) : this(
        id = parcel.readInt(),
        arabic = parcel.readString()!!,
        lang = parcel.readString()!!,
        content = parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(id)
            writeString(arabic)
            writeString(lang)
            writeString(content)
        }
    }

    /**
     * Named CREATOR because Android looks up that static field to rebuild parcelled objects.
     */
    companion object CREATOR : Parcelable.Creator<DuaModel> {
        override fun createFromParcel(parcel: Parcel): DuaModel {
            return DuaModel(parcel)
        }

        override fun newArray(size: Int): Array<DuaModel?> {
            return arrayOfNulls(size)
        }
    }
}
