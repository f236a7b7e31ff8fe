/*
 * Holds one weekday row: its id, short display name and selected flag.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.days

import androidx.annotation.Keep

@Keep
data class ReminderDayModel(
    val dayId: Int,
    val dayShortName: String,
    val isSelected: Boolean
)
