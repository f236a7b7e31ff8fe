/*
 * Handles prayer-time states for one city and ignores non-success states. A success payload is
 * written into the fragment's database together with the city model the collector was built for.
 * The fragment's static ticker then starts.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.home

import android.util.Log
import app.prefs.UiState
import com.dradaro.qiblafinder.muslim.android2023.model.PrayerTimesForOneCity
import com.dradaro.qiblafinder.muslim.android2023.ui.city.room.CityModel
import kotlinx.coroutines.flow.FlowCollector

internal class PrayerTimesCollector(
    private val fragment: HomeFragment,
    private val model: CityModel,
) : FlowCollector<UiState> {

    override suspend fun emit(value: UiState) {
        handlePrayerTimesState(value)
    }

    private fun handlePrayerTimesState(state: UiState) {
        if (state is UiState.SuccessState) {
            Log.d("HomeFragmentLog", "fillPrayerTimesDb: apiViewModel.allPrayerTimes is successful")
            val data = state.data as PrayerTimesForOneCity
            // The ticker is started only after fillPrayerTimesDb returns.
            fragment.fillPrayerTimesDb(data, model)
            fragment.startTickerStatic()
        }
    }
}
