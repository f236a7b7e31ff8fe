package api.viewmodel

import androidx.lifecycle.H_2
import androidx.lifecycle.M_2
import com.dradaro.qiblafinder.muslim.android2023.ui.city.room.CityModel
import de.J_2
import de.d_2
import de.f_2

class PrayerTimesRepository(
    private val api: PrayerTimesApi
) {

    /**
     * Returns at once; the value is set later, and only when the call succeeds with a non-empty
     * list.
     */
    fun searchCities(query: String, locale: String): H_2<List<CityModel>> {
        val liveData = M_2<List<CityModel>>()

        api.searchCities(query = query, locale = locale)
            .B(SearchCallback(liveData))

        return liveData
    }

    private class SearchCallback(
        private val liveData: M_2<List<CityModel>>
    ) : f_2<List<CityModel>> {

        override fun a(
            call: d_2<List<CityModel>>,
            response: J_2<List<CityModel>>
        ) {
            if (response.e()) {
                val cities = response.a()
                if (!cities.isNullOrEmpty()) {
                    liveData.o(response.a())
                }
            }
        }

        /**
         * Failures set nothing, so observers receive no value.
         */
        override fun b(call: d_2<List<CityModel>>, t: Throwable) { }
    }
}
