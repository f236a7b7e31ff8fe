package com.dradaro.qiblafinder.muslim.android2023.ui.city.room

import androidx.annotation.Keep
import g9.c_2

@Keep
data class CityModel(
    val id: String,
    val country: String,
    val countryName: String,
    val isAState: Boolean,
    val lat: Double,
    val lng: Double,

    @c_2("name")
    val cityName: String,

    @c_2("qibladegree")
    val qiblaDegree: Double,

    var selected: Boolean,
    val stateName: String
)
