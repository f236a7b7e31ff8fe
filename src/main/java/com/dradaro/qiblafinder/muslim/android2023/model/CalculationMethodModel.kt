/*
 * A JSON-mapped calculation method in which the serialized keys differ from the property names.
 * Renaming a property is harmless, but changing a key breaks parsing; the fajr and isha angles
 * stay strings.
 */
package com.dradaro.qiblafinder.muslim.android2023.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class CalculationMethodModel(
    @JsonKey("calculationEnumKey")
    val calculationEnumKey: String?,

    @JsonKey("fajr")
    val fajrAngel: String,

    @JsonKey("id")
    val calculationMethodId: String,

    @JsonKey("isha")
    val ishaAngel: String,

    @JsonKey("name")
    val calculationAuthority: String,

    @JsonKey("order")
    val order: Int,

    @JsonKey("selected")
    val isCalculationSelected: Boolean
)
