package api.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dradaro.qiblafinder.muslim.android2023.ui.city.room.CityModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PrayerTimesRepository(
    private val api: PrayerTimesApi
) {

    /**
     * Returns at once; the value is set later, and only when the call succeeds.
     */
    fun searchCities(query: String, locale: String): LiveData<List<CityModel>> {
        val liveData = MutableLiveData<List<CityModel>>()

        api.searchCities(query = query, locale = locale)
            .enqueue(SearchCallback(liveData))

        return liveData
    }

    private class SearchCallback(
        private val liveData: MutableLiveData<List<CityModel>>
    ) : Callback<List<CityModel>> {

        override fun onResponse(
            call: Call<List<CityModel>>,
            response: Response<List<CityModel>>
        ) {
            // A search that matches nothing posts an empty list, so earlier results don't stay.
            if (response.isSuccessful) {
                liveData.postValue(response.body() ?: emptyList())
            }
        }

        /**
         * Failures set nothing, so observers receive no value.
         */
        override fun onFailure(call: Call<List<CityModel>>, t: Throwable) { }
    }
}
