/*
 * Suspending wrapper that only runs the fragment's getCalculationMethodJob.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.home

internal class ConfigureDailyJob(private val fragment: HomeFragment) {
    suspend fun run() {
        fragment.getCalculationMethodJob()
    }
}
