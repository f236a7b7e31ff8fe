package api.viewmodel

import com.dradaro.qiblafinder.muslim.android2023.model.AdhanModel
import com.dradaro.qiblafinder.muslim.android2023.model.CalculationMethodModel
import com.dradaro.qiblafinder.muslim.android2023.model.PrayerTimesModel
import com.dradaro.qiblafinder.muslim.android2023.ui.city.room.CityModel
import de.J_2
import de.d_2
import ge.f_2
import ge.t_2

interface PrayerTimesApi {

    @f_2("/api/prayer-times")
    fun getPrayerTimes(
        @t_2("calculationMethod") calculationMethod: String,
        @t_2("cities") cities: String,
        @t_2("locale") locale: String
    ): d_2<PrayerTimesModel>

    /**
     * Same path and queries as getPrayerTimes, but as a suspend function that returns the response
     * directly.
     */
    @f_2("/api/prayer-times")
    suspend fun fetchPrayerTimes(
        @t_2("calculationMethod") calculationMethod: String,
        @t_2("cities") cities: String,
        @t_2("locale") locale: String
    ): J_2<PrayerTimesModel>

    /**
     * selected=true is fixed in the path, so only the locale varies per call.
     */
    @f_2("/api/cities?selected=true")
    fun getSelectedCities(@t_2("locale") locale: String): d_2<List<CityModel>>

    @f_2("/api/calculation-methods")
    fun getCalculationMethods(@t_2("locale") locale: String): d_2<List<CalculationMethodModel>>

    /**
     * The typed search text is sent as the q parameter.
     */
    @f_2("/api/cities/search")
    fun searchCities(
        @t_2("q") query: String,
        @t_2("locale") locale: String
    ): d_2<List<CityModel>>

    /**
     * Takes no locale, unlike every other endpoint here.
     */
    @f_2("v1/adhan")
    fun getAdhanList(): d_2<List<AdhanModel>>
}
