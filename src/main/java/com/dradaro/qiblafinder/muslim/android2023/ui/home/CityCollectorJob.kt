/*
 * Collects the default-city flow into a CityCollector, suspending until collection ends.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.home

internal class CityCollectorJob(private val fragment: HomeFragment) {
    suspend fun run() {
        fragment.mainViewModel.defaultCity.collect(CityCollector(fragment))
    }
}
