/*
 * One day's prayer times, in which each prayer appears as a String and as an Int ...Min value.
 */
package com.dradaro.qiblafinder.muslim.android2023.model

import androidx.annotation.Keep

@Keep
data class HanafiModel(
    val asr: String,
    val asrMin: Int,
    val date: String,
    val dhuhr: String,
    val dhuhrMin: Int,
    val fajr: String,
    val fajrMin: Int,
    val isha: String,
    val ishaMin: Int,
    val maghrib: String,
    val maghribMin: Int,
    val sunrise: String,
    val sunriseMin: Int
)
