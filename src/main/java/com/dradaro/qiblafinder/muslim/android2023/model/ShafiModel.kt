/*
 * Holds one date's Shafi prayer times, with a String value and a matching Int field for each of
 * fajr, sunrise, dhuhr, asr, maghrib and isha.
 */
package com.dradaro.qiblafinder.muslim.android2023.model

import androidx.annotation.Keep

@Keep
data class ShafiModel(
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
