/*
 * On each successful default-city state, adds the city through the fragment's city view model and
 * then observes changes for that same model; other states pass unnoticed.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.home

import app.prefs.UiState
import com.dradaro.qiblafinder.muslim.android2023.ui.city.room.CityModel
import kotlinx.coroutines.flow.FlowCollector

internal class CityCollector(private val fragment: HomeFragment) : FlowCollector<UiState> {
    override suspend fun emit(value: UiState) {
        handleCityState(value)
    }

    private fun handleCityState(state: UiState) {
        if (state is UiState.SuccessState) {
            val model = state.data as CityModel
            fragment.cityViewModel.addCity(model)
            fragment.observeCityChanges(model)
        }
    }
}
