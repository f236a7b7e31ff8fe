/*
 * Passes the daily model's end time to the fragment's updateTimeStatic, and skips the update when
 * no model was given.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.home

import com.dradaro.qiblafinder.muslim.android2023.ui.daily.DailyModel

internal class RemainingTimeJob(
    private val model: DailyModel?,
    private val fragment: HomeFragment,
) {
    suspend fun run() {
        if (model != null) {
            fragment.updateTimeStatic(model.endTime)
        }
    }
}
