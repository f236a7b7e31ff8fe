/*
 * Immutable record holding one prayer entry's display values and whether it is selected; @Keep
 * keeps it from being stripped or renamed.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.daily

import androidx.annotation.Keep

@Keep
data class DailyModel(
    val prayerName: Int,
    val activePrayerIcon: Int,
    val passivePrayerIcon: Int,
    val startTime: String,
    val endTime: String,
    val isSelected: Boolean
)
