/*
 * Holds screen state for city search, prayer times, calculation methods, adhans and bundled
 * scripture lists, mostly as StateFlows of UiState plus LiveData for search and loading. The
 * network loads form a chain: fillCalculationMethods publishes the method list and calls
 * fillDefaultCity for each selected method, which publishes the first city and, unless told not
 * to, calls fillPrayerTimes with that city's id. Each network loader launches on the IO
 * dispatcher, sets LoadingState, then enqueues a Retrofit call whose callback sets success or
 * error state. The scripture loaders read JSON assets and parse them with Gson instead. City
 * search is reactive: updateSearch sets locale then query, and searchResults switches to a fresh
 * repository query on every query change.
 */
package api.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.prefs.UiState
import app.util.AssetReader
import app.util.DeviceUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.AyatListModel
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.DuaListModel
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.HadithListModel
import com.dradaro.qiblafinder.muslim.android2023.model.AdhanModel
import com.dradaro.qiblafinder.muslim.android2023.model.CalculationMethodModel
import com.dradaro.qiblafinder.muslim.android2023.model.PrayerTimesModel
import com.dradaro.qiblafinder.muslim.android2023.ui.city.room.CityModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchAndPrayerViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Used for every request except the adhan list, and is also the client behind
     * searchRepository.
     */
    private val primaryPrefs: PrayerTimesApi =
        ApiServiceFactory.createApi(application, useWeb = false)

    /**
     * Built with useWeb set to true; in this class only fillAllAdhans calls through it.
     */
    val secondaryPrefs: PrayerTimesApi =
        ApiServiceFactory.createApi(application, useWeb = true)

    // Repository
    private val searchRepository = PrayerTimesRepository(primaryPrefs)


    /**
     * Each private MutableStateFlow is written only inside this class and exposed read-only; every
     * flow starts at EmptyState until its loader first runs.
     */
    private val _calculationMethods = MutableStateFlow<UiState>(UiState.EmptyState)
    val calculationMethods: StateFlow<UiState> = _calculationMethods.asStateFlow()

    private val _defaultCity = MutableStateFlow<UiState>(UiState.EmptyState)
    val defaultCity: StateFlow<UiState> = _defaultCity.asStateFlow()

    private val _prayerTimes = MutableStateFlow<UiState>(UiState.EmptyState)
    /**
     * Without this the property getter would compile to getPrayerTimes(), the same JVM signature
     * as the getPrayerTimes() function declared further down, and the class would not compile.
     */
    @get:JvmName("prayerTimesFlow")
    val prayerTimes: StateFlow<UiState> = _prayerTimes.asStateFlow()

    /**
     * Holds the call fillPrayerTimes started last; callbacks compare against it by identity, so if
     * call A for one city answers after call B for another, A returns early and B's result stands.
     * It is written on an IO thread and read in the callback, hence Volatile.
     */
    @Volatile
    private var latestPrayerTimesCall: Call<PrayerTimesModel>? = null

    private val _adhans = MutableStateFlow<UiState>(UiState.EmptyState)
    val adhans: StateFlow<UiState> = _adhans.asStateFlow()

    /**
     * Starts empty; each new value makes searchResults run searchCities again.
     */
    private val query = MutableLiveData("")

    /**
     * Starts as the device language; searchCities reads only its current value, so changing it
     * alone does not rerun a search.
     */
    private val locale = MutableLiveData(DeviceUtils.instance.getDeviceLanguage())

    // Reactive search results
    val searchResults: LiveData<List<CityModel>> = getQuery().switchMap { queryParam ->
        searchCities(queryParam)
    }


    /**
     * Written by setLoading and setSearchActive, read through getLoading.
     */
    private val loading = MutableLiveData(false)

    /**
     * The ayat, hadith and dua flows are filled from bundled assets, not from the network.
     */
    private val _ayats = MutableStateFlow<UiState>(UiState.EmptyState)
    val ayats: StateFlow<UiState> = _ayats.asStateFlow()

    private val _hadiths = MutableStateFlow<UiState>(UiState.EmptyState)
    val hadiths: StateFlow<UiState> = _hadiths.asStateFlow()

    private val _duas = MutableStateFlow<UiState>(UiState.EmptyState)
    val duas: StateFlow<UiState> = _duas.asStateFlow()

    // Each helper sets the state on its flow at once, so back-to-back calls land in call order
    private fun emitAdhans(state: UiState) {
        _adhans.value = state
    }

    private fun emitAyats(state: UiState) {
        _ayats.value = state
    }

    private fun emitDuas(state: UiState) {
        _duas.value = state
    }

    private fun emitHadiths(state: UiState) {
        _hadiths.value = state
    }

    private fun emitCalculationMethods(state: UiState) {
        _calculationMethods.value = state
    }

    private fun emitDefaultCity(state: UiState) {
        _defaultCity.value = state
    }

    private fun emitPrayerTimes(state: UiState) {
        _prayerTimes.value = state
    }

    private fun getLocale(): LiveData<String> {
        return locale
    }

    private fun getQuery(): LiveData<String> {
        return query
    }

    /**
     * The TypeToken keeps the generic element type for Gson; the cast allows a null result, which
     * is then published inside SuccessState. There is no try block here, so a read or parse
     * exception ends the coroutine with the flow left at LoadingState.
     */
    fun loadDuas() = viewModelScope.launch(Dispatchers.IO) {
        _duas.emit(UiState.LoadingState)
        val jsonString = AssetReader.instance.readAssetAsString(getApplication<Application>().applicationContext, "all_duas.json")
        val listType2 = object : TypeToken<ArrayList<DuaListModel>>() {}.type
        // This local shadows the field of the same name; emitDuas still writes the field.
        val _duas = Gson().fromJson(jsonString, listType2) as ArrayList<DuaListModel>?;
        emitDuas(UiState.SuccessState(_duas))
    }

    // Load all hadiths
    fun loadHadiths() = viewModelScope.launch(Dispatchers.IO) {
        // Same flow as loadDuas, reading all_hadiths.json into HadithListModel entries.
        _hadiths.emit(UiState.LoadingState)
        val jsonString = AssetReader.instance.readAssetAsString(getApplication<Application>().applicationContext, "all_hadiths.json")
        val listType2 = object : TypeToken<ArrayList<HadithListModel>>() {}.type
        val _hadiths = Gson().fromJson(jsonString, listType2) as ArrayList<HadithListModel>?;
        emitHadiths(UiState.SuccessState(_hadiths))
    }

    fun fillPrayerTimes(calculationMethodId: String, cityId: String, locale: String) = viewModelScope.launch(Dispatchers.IO) {
        _prayerTimes.emit(UiState.LoadingState)
        try {
            // enqueue runs the request asynchronously, so the coroutine ends right after it; the
            // catch covers only exceptions thrown while building or enqueuing the call, and
            // callback results arrive through onResponse and onFailure.
            val call: Call<PrayerTimesModel> = primaryPrefs.getPrayerTimes(calculationMethodId, cityId, locale)
            // Recorded before enqueue so the callback of this call already sees itself as the
            // latest.
            latestPrayerTimesCall = call
            call.enqueue(object : Callback<PrayerTimesModel> {
                override
                fun onFailure(call: Call<PrayerTimesModel>, t: Throwable) {
                    if (call !== latestPrayerTimesCall) return
                    emitPrayerTimes(UiState.ErrorState(t.message ?: ""))
                }

                override fun onResponse(call: Call<PrayerTimesModel>, response: Response<PrayerTimesModel>) {
                    if (call !== latestPrayerTimesCall) return
                    // Success needs a 2xx status and a non-null, non-empty body; only element 0 is
                    // published, so a body with three entries yields SuccessState of the first.
                    if (response?.isSuccessful == true && response.body() != null && response.body()?.isNotEmpty() == true) {
                        emitPrayerTimes(UiState.SuccessState(response.body()?.getOrNull(0)))
                        Log.d("ApiViewModelLog", "fillAllPrayerTimes: response.body()?.get(0)?.cityId:${response.body()?.getOrNull(0)?.cityId}")
                    } else {
                        emitPrayerTimes(UiState.ErrorState("response is either not successful, null or empty"))
                        Log.e("ApiViewModelLog", "fillAllPrayerTimes: response is either not successful, null or empty")
                    }
                }
            })
        } catch (e: Exception) {
            // localizedMessage may be null, and it is passed on unchanged.
            emitPrayerTimes(UiState.ErrorState(e.localizedMessage))
            Log.e("ApiViewModelLog", "fillAllPrayerTimes: e:${e.localizedMessage}")
        }
    }

    /**
     * Only localeCountry goes into this request; localeLanguage is carried forward to
     * fillDefaultCity for the city lookup.
     */
    fun fillCalculationMethods(localeCountry: String, localeLanguage: String) = viewModelScope.launch(Dispatchers.IO) {
        Log.d("ApiViewModelLog", "fillCalculationMethods: started")
        _calculationMethods.emit(UiState.LoadingState)
        try {
            val call: Call<List<CalculationMethodModel>> =
                primaryPrefs.getCalculationMethods(localeCountry)
            call.enqueue(object : Callback<List<CalculationMethodModel>> {

                override fun onFailure(call: Call<List<CalculationMethodModel>>, t: Throwable) {
                    emitCalculationMethods(UiState.ErrorState(t.message.toString()))
                }

                override fun onResponse(call: Call<List<CalculationMethodModel>>, response: Response<List<CalculationMethodModel>>
                ) {
                    // Holds the calculation method list taken from the response body.
                    val cityModels: List<CalculationMethodModel>?

                    if (response.isSuccessful
                        && response.body() != null && (response.body()?.isNotEmpty() == true)
                    ) {
                        cityModels = response.body()
                        Log.d(
                            "ApiViewModelLog",
                            "fillCalculationMethods: cityModels?.size:${cityModels?.size}"
                        )
                        // The list is published before any city lookup starts. Each method flagged
                        // isCalculationSelected then starts its own fillDefaultCity chain, so two
                        // flagged methods start two chains, and the identity check in
                        // fillPrayerTimes lets only the last-started prayer-time call publish.
                        emitCalculationMethods(UiState.SuccessState(cityModels))

                        // find the selected calculation method and load its default city
                        cityModels?.forEach { calculationMethodModel ->
                            if (calculationMethodModel.isCalculationSelected) {
                                // we found it
                                fillDefaultCity(
                                    calculationMethodModel.calculationMethodId,
                                    false,
                                    localeLanguage
                                )
                            }
                        }
                    } else {
                        emitCalculationMethods(
                            UiState.ErrorState("fillCalculationMethods: response is either not successful, null or empty")
                        )
                        Log.e(
                            "ApiViewModelLog",
                            "fillCalculationMethods: response is either not successful, null or empty"
                        )
                    }
                }
            })
        } catch (e: Exception) {
            Log.e("ApiViewModelLog", "fillCalculationMethods: e:${e.localizedMessage}")
            emitCalculationMethods(UiState.ErrorState(e.localizedMessage))
        }
    }

    /**
     * The request sends only locale; calculationMethodId is not used in the lookup and is passed
     * through to fillPrayerTimes. With getOnlyCityModel true the chain stops after the city is
     * published.
     */
    fun fillDefaultCity(
        calculationMethodId: String,
        getOnlyCityModel: Boolean,
        locale: String
    ) = viewModelScope.launch(Dispatchers.IO) {
        _defaultCity.emit(UiState.LoadingState)
        try {
            val call: Call<List<CityModel>> =
                primaryPrefs.getSelectedCities(locale)
            call.enqueue(object : Callback<List<CityModel>> {

                // Falls back to the text Error when the throwable carries no message.
                override fun onFailure(call: Call<List<CityModel>>, t: Throwable) {
                    emitDefaultCity(UiState.ErrorState(t.message ?: "Error"))
                }

                override fun onResponse(call: Call<List<CityModel>>, response: Response<List<CityModel>>) {
                    if (response.isSuccessful
                        && response.body() != null && (response.body()?.isNotEmpty() == true)
                    ) {
                        // get(0) cannot fail here because the branch above already checked that
                        // the body is non-empty; extra cities are ignored.
                        val cityModel: CityModel? = response.body()?.get(0)
                        emitDefaultCity(UiState.SuccessState(cityModel))
                        Log.d(
                            "ApiViewModelLog",
                            "fillDefaultCity: cityModel?.cityName:${cityModel?.cityName}"
                        )
                        Log.d(
                            "ApiViewModelLog",
                            "fillDefaultCity: getOnlyCityModel:${getOnlyCityModel}"
                        )
                        if (!getOnlyCityModel) {
                            // A null city id ends the chain quietly, leaving the prayer-time flow
                            // as it was.
                            cityModel?.id?.let {
                                fillPrayerTimes(calculationMethodId, it, locale)
                            }
                        }
                    } else {
                        emitDefaultCity(UiState.ErrorState("fillDefaultCity: response is either not successful, null or empty"))
                        Log.e(
                            "ApiViewModelLog",
                            "fillDefaultCity: response is either not successful, null or empty"
                        )
                    }
                }
            })
        } catch (e: Exception) {
            Log.e("ApiViewModelLog", "fillDefaultCity: e:${e.localizedMessage}")
            emitDefaultCity(UiState.ErrorState(e.localizedMessage))
        }
    }

    // Searches cities for the current locale; null while no locale is set
    private fun searchCities(queryParam: String): LiveData<List<CityModel>>? {
        // Reads the locale's value at the moment the query changes, which is why updateSearch sets
        // locale before query.
        return getLocale().value?.let { searchRepository.searchCities(queryParam, it) }
    }

    fun updateSearch(query: String, locale: String) {
        // Order matters: setting query fires switchMap, which reads locale right then, so swapping
        // these lines would search with the previous locale. Both use setValue, so this must run
        // on the main thread.
        this.locale.value = locale
        this.query.value = query
    }

    // The names the city, home and calculation screens call these members by
    fun search(query: String, locale: String) = updateSearch(query, locale)

    /** While search is active the search results show in place of the saved cities. */
    fun setSearchActive(active: Boolean) = setLoading(active)

    val calculationMethodsFlow: StateFlow<UiState> get() = calculationMethods

    val prayerTimesState: StateFlow<UiState> get() = prayerTimes

    fun prayerTimesState(): StateFlow<UiState> = prayerTimes

    fun getPrayerTimes(): StateFlow<UiState> = prayerTimes

    fun cityStateFlow(): StateFlow<UiState> = defaultCity

    /**
     * Starts a prayer-time request directly with the given city, skipping the calculation method
     * and city lookups.
     */
    fun fetchCity(calculationMethodId: String, cityId: String, locale: String) =
        fillPrayerTimes(calculationMethodId, cityId, locale)

    /**
     * Does exactly what fetchCity does.
     */
    fun updateCityCalculationMethod(calculationMethodId: String, cityId: String, locale: String) =
        fillPrayerTimes(calculationMethodId, cityId, locale)

    /**
     * Delegates to fillDefaultCity; no device location is read in this method.
     */
    fun fetchCityByLocation(calculationMethodId: String, getOnlyCityModel: Boolean, locale: String) =
        fillDefaultCity(calculationMethodId, getOnlyCityModel, locale)

    companion object {
    }

    fun setLoading(loading: Boolean) {
        // Uses setValue, so callers must be on the main thread.
        this.loading.value = loading
    }

    fun getLoading(): LiveData<Boolean> {
        return loading
    }

    /**
     * Unlike fillPrayerTimes there is no latest-call check, so overlapping calls publish in the
     * order their responses arrive; the whole list is published, not just its first entry.
     */
    fun fillAllAdhans() = viewModelScope.launch(Dispatchers.IO) {
        _adhans.emit(UiState.LoadingState)
        try {
            val call: Call<List<AdhanModel>> = secondaryPrefs.getAdhanList()
            call.enqueue(object : Callback<List<AdhanModel>> {
                override
                fun onFailure(call: Call<List<AdhanModel>>, t: Throwable) {
                    emitAdhans(UiState.ErrorState(t.message.toString()))
                }

                override fun onResponse(call: Call<List<AdhanModel>>, response: Response<List<AdhanModel>>) {
                    // The Collection cast makes the emptiness check work on the body as a plain
                    // collection; a null or empty body falls to the error branch.
                    if (response?.isSuccessful == true && response.body() != null
                        && (response.body() as? Collection<*>)?.isNotEmpty() == true
                    ) {
                        emitAdhans(UiState.SuccessState(response.body()))
                        Log.d("ApiViewModelLog", "fillAllAdhans: response.body()?.get(0):${response.body()}")
                    } else {
                        emitAdhans(UiState.ErrorState("response is either not successful, null or empty"))
                        Log.e("ApiViewModelLog", "fillAllAdhans: response is either not successful, null or empty")
                    }
                }
            })
        } catch (e: Exception) {
            emitAdhans(UiState.ErrorState(e.localizedMessage))
            Log.e("ApiViewModelLog", "fillAllAdhans: e:${e.localizedMessage}")
        }
    }

    /**
     * Same flow as loadDuas, reading all_ayats2.json into AyatListModel entries; the local _ayats
     * shadows the field that emitAyats writes.
     */
    fun loadAyats() = viewModelScope.launch(Dispatchers.IO) {
        _ayats.emit(UiState.LoadingState)
        val jsonString = AssetReader.instance.readAssetAsString(getApplication<Application>().applicationContext, "all_ayats2.json")
        val listType2 = object : TypeToken<ArrayList<AyatListModel>>() {}.type
        val _ayats = Gson().fromJson(jsonString, listType2) as ArrayList<AyatListModel>?;
        emitAyats(UiState.SuccessState(_ayats))
    }
}
