/*
 * Declares the Retrofit endpoints for prayer times, cities, calculation methods and adhan entries,
 * and most of them take a locale query parameter. Prayer times are offered on one path in two
 * forms: a Call to enqueue or execute, and a suspend function that returns the Response.
 */
package api.viewmodel

import com.dradaro.qiblafinder.muslim.android2023.model.AdhanModel
import com.dradaro.qiblafinder.muslim.android2023.model.CalculationMethodModel
import com.dradaro.qiblafinder.muslim.android2023.model.PrayerTimesModel
import com.dradaro.qiblafinder.muslim.android2023.ui.city.room.CityModel
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface PrayerTimesApi {

    @GET("/api/prayer-times")
    fun getPrayerTimes(
        @Query("calculationMethod") calculationMethod: String,
        @Query("cities") cities: String,
        @Query("locale") locale: String
    ): Call<PrayerTimesModel>

    @GET("/api/prayer-times")
    suspend fun fetchPrayerTimes(
        @Query("calculationMethod") calculationMethod: String,
        @Query("cities") cities: String,
        @Query("locale") locale: String
    ): Response<PrayerTimesModel>

    /**
     * selected=true is fixed in the path, and locale is appended as a second query parameter.
     */
    @GET("/api/cities?selected=true")
    fun getSelectedCities(@Query("locale") locale: String): Call<List<CityModel>>

    @GET("/api/calculation-methods")
    fun getCalculationMethods(@Query("locale") locale: String): Call<List<CalculationMethodModel>>

    @GET("/api/cities/search")
    fun searchCities(
        @Query("q") query: String,
        @Query("locale") locale: String
    ): Call<List<CityModel>>

    /**
     * This path has no leading slash, so it resolves against the base URL's path rather than the
     * host root.
     */
    @GET("v1/adhan")
    fun getAdhanList(): Call<List<AdhanModel>>
}
