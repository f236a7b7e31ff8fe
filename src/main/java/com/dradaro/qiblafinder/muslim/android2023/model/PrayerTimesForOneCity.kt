/*
 * Prayer times for one city and calculation method, where the unannotated id and timeData use
 * their property names as keys.
 */
package com.dradaro.qiblafinder.muslim.android2023.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class PrayerTimesForOneCity(
    @JsonKey("calculationMethod")
    val calculationMethodId: String,

    @JsonKey("city")
    val cityId: String,

    val id: String,

    val timeData: TimeData
)
