/*
 * Maps one city's prayer-time response into database rows, one per day. The settings' school
 * choice picks which of the two day lists is read. Each day is then copied field by field into a
 * row that also carries the city's id, name and country and one method id.
 */
package api.mapper

import app.prefs.SettingsPrefs
import com.dradaro.qiblafinder.muslim.android2023.data.room.prayer.PrayerTimesDbModel
import com.dradaro.qiblafinder.muslim.android2023.model.PrayerTimesForOneCity
import com.dradaro.qiblafinder.muslim.android2023.ui.city.room.CityModel

/**
 * Turns the API's days for one city into stored rows: the Hanafi or the Shafi asr, as the settings
 * choose, labelled with the city and the calculation method.
 */
object PrayerTimesDbMapper {

    fun toDbModels(
        prefHelper: SettingsPrefs,
        prayerTimesForOneCity: PrayerTimesForOneCity,
        cityModel: CityModel,
        calculationMethodId: String?,
    ): List<PrayerTimesDbModel>? {
        // An explicit method id wins; only a null argument falls back to the id the response
        // carries.
        val methodId = calculationMethodId ?: prayerTimesForOneCity.calculationMethodId
        val timeData = prayerTimesForOneCity.timeData
        // A local helper, so both branches build rows the same way with the city and method fields
        // fixed.
        fun row(date: String, fajr: String, fajrMin: Int, sunrise: String, sunriseMin: Int,
                dhuhr: String, dhuhrMin: Int, asr: String, asrMin: Int, maghrib: String,
                maghribMin: Int, isha: String, ishaMin: Int) = PrayerTimesDbModel(
            date, cityModel.id, cityModel.cityName, cityModel.country, fajr, fajrMin, sunrise,
            sunriseMin, dhuhr, dhuhrMin, asr, asrMin, maghrib, maghribMin, isha, ishaMin, methodId
        )
        // Only one list is read; the other school's times are dropped, and the list size sets the
        // row count.
        return if (prefHelper.isHanafiSelected) {
            timeData.HanafiModel.map {
                row(it.date, it.fajr, it.fajrMin, it.sunrise, it.sunriseMin, it.dhuhr, it.dhuhrMin,
                    it.asr, it.asrMin, it.maghrib, it.maghribMin, it.isha, it.ishaMin)
            }
        } else {
            timeData.ShafiModel.map {
                row(it.date, it.fajr, it.fajrMin, it.sunrise, it.sunriseMin, it.dhuhr, it.dhuhrMin,
                    it.asr, it.asrMin, it.maghrib, it.maghribMin, it.isha, it.ishaMin)
            }
        }
    }
}
