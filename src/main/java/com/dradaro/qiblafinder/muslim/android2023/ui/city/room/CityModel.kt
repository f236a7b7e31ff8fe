/*
 * Holds one city, which Gson fills from JSON and Room stores as a row of city_table_name.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.city.room

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CityModel(
    val id: String,
    val country: String,
    val countryName: String,
    val isAState: Boolean,
    val lat: Double,
    val lng: Double,

    @SerializedName("name")
    val cityName: String,

    @SerializedName("qibladegree")
    val qiblaDegree: Double,

    var selected: Boolean,
    val stateName: String
)
