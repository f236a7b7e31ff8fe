package com.dradaro.qiblafinder.muslim.android2023.workmanager

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import api.mapper.PrayerTimesDbMapper
import api.viewmodel.ApiServiceFactory
import app.prefs.SettingsPrefs
import app.util.DeviceUtils
import com.dradaro.qiblafinder.muslim.android2023.data.room.prayer.PrayerTimesDb
import java.io.IOException

/**
 * The periodic job MainActivity schedules: fetches the prayer times of the saved city with the
 * selected calculation method again and puts them in place of the stored ones, so the stored
 * months keep reaching ahead. Without a saved city or method there is nothing to refresh.
 */
class MonthlyWorkManager(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val prefs = SettingsPrefs(applicationContext)
        val city = prefs.curCityModel ?: return Result.success()
        val methodId = prefs.allCalculationMethods?.firstOrNull { it.isCalculationSelected }?.calculationMethodId
            ?: return Result.success()
        return try {
            val response = ApiServiceFactory.createApi(applicationContext, useWeb = false)
                .getPrayerTimes(methodId, city.id, DeviceUtils.getDeviceLanguage()).execute()
            val data = response.body()?.firstOrNull() ?: return Result.retry()
            val rows = PrayerTimesDbMapper.toDbModels(prefs, data, city, methodId)
            if (rows.isNullOrEmpty()) return Result.retry()
            val dao = PrayerTimesDb.getDatabase(applicationContext).getPrayerTimesDao()
            dao.deleteAll()
            dao.insertAll(rows)
            Result.success()
        } catch (e: IOException) {
            Result.retry()
        }
    }
}
