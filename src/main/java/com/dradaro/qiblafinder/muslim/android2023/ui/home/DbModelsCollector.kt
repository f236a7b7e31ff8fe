/*
 * Logs the size of each emitted list of stored daily models and forwards non-empty lists to the
 * fragment's prayer-times handling.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.home

import android.util.Log
import com.dradaro.qiblafinder.muslim.android2023.ui.daily.DailyModel
import kotlinx.coroutines.flow.FlowCollector

internal class DbModelsCollector(private val fragment: HomeFragment) : FlowCollector<List<*>> {
    override suspend fun emit(value: List<*>) {
        handleDbModels(value)
    }

    private fun handleDbModels(listDbModels: List<*>) {
        Log.d("HomeFragmentLog", "configureRemainingTime: listDbModels?.size:" + listDbModels.size)
        // Empty lists are skipped, so forwardPrayerTimes is never called with an empty list.
        if (listDbModels.isNotEmpty()) {
            fragment.forwardPrayerTimes(listDbModels as List<DailyModel?>?)
        }
    }
}
