/*
 * Reacts to calculation-method states and ignores every other state. On success it stores the
 * whole list in the fragment's preferences helper. It then puts the selected method's id into the
 * fragment's cityName, observes cities and starts the ticker.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.home

import android.util.Log
import app.prefs.UiState
import com.dradaro.qiblafinder.muslim.android2023.model.CalculationMethodModel
import kotlinx.coroutines.flow.FlowCollector

internal class CalculationMethodsCollector(
    private val fragment: HomeFragment,
) : FlowCollector<UiState> {

    override suspend fun emit(value: UiState) {
        handleCalculationMethods(value)
    }

    private fun handleCalculationMethods(state: UiState) {
        if (state is UiState.SuccessState) {
            val allModels = state.data as List<CalculationMethodModel>
            Log.d("HomeFragmentLog", "subscribeCollectors: allModels.size:" + allModels.size)
            val prefHelper = fragment.prefHelper
            prefHelper.allCalculationMethods = allModels
            val selectedModel = allModels.find { it.isCalculationSelected }
            // With no selected method, cityName becomes null before observeCities runs.
            fragment.cityName = selectedModel?.calculationMethodId
            fragment.observeCities()
            fragment.startTicker()
        }
    }
}
