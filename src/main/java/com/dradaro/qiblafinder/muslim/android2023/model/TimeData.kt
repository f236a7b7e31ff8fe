/*
 * Gson shape holding lists of Hanafi and Shafi entries, read from the JSON keys HANAFI and SHAFI.
 */
package com.dradaro.qiblafinder.muslim.android2023.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TimeData(
    @SerializedName("HANAFI")
    val HanafiModel: List<HanafiModel>,
    @SerializedName("SHAFI")
    val ShafiModel: List<ShafiModel>
)
