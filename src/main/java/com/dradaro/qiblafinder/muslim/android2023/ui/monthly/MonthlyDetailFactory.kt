/*
 * Converts one day's prayer times into six label and time pairs, in the fixed order Fajr, Sunrise,
 * Dhuhr, Asr, Maghrib, Isha. Labels come from string resources through the given Context, so they
 * follow the app's locale. Times are copied from the model unchanged.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.monthly

import android.content.Context
import res.AppStrings
import com.dradaro.qiblafinder.muslim.android2023.data.room.prayer.PrayerTimesDbModel

object MonthlyDetailFactory {
    /**
     * The order of the add calls is the order shown on screen.
     */
    fun create(context: Context, curModel: PrayerTimesDbModel): List<MonthlyAdapter.MonthlyDetailModel> = mutableListOf<MonthlyAdapter.MonthlyDetailModel>().apply {
        add(MonthlyAdapter.MonthlyDetailModel(context.getString(AppStrings.fajr), curModel.fajr))
        add(MonthlyAdapter.MonthlyDetailModel(context.getString(AppStrings.sunrise), curModel.sunrise))
        add(MonthlyAdapter.MonthlyDetailModel(context.getString(AppStrings.dhuhr), curModel.dhuhr))
        add(MonthlyAdapter.MonthlyDetailModel(context.getString(AppStrings.asr), curModel.asr))
        add(MonthlyAdapter.MonthlyDetailModel(context.getString(AppStrings.maghrib), curModel.maghrib))
        add(MonthlyAdapter.MonthlyDetailModel(context.getString(AppStrings.isha), curModel.isha))
    }
}
