/*
 * Holds a latitude and longitude pair, both 0.0 by default, and implements Parcelable by hand so
 * the pair can travel in a Bundle or Intent.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.mosques

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class LatLong(var lat: Double = 0.0, var lng: Double = 0.0) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeDouble(lat)
        writeDouble(lng)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LatLong> = LatLongCreator()
    }
    class LatLongCreator: Parcelable.Creator<LatLong> {
        override fun createFromParcel(parcel: Parcel): LatLong {
            // Reads lat and then lng, the same order writeToParcel writes them, so swapping either
            // side would exchange the coordinates.
            return LatLong(parcel.readDouble(), parcel.readDouble())
        }
        override fun newArray(size: Int): Array<LatLong?> {
            return arrayOfNulls(size)
        }
    }
}
