package com.dradaro.qiblafinder.muslim.android2023.data.room.prayer

import repository.PrayerTimesRepository
import repository.PrayerTimesDao
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import api.mapper.PrayerTimesDbMapper
import app.prefs.SettingsPrefs
import app.prefs.UiState
import com.dradaro.qiblafinder.muslim.android2023.model.PrayerTimesForOneCity
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class PrayerTimesViewModel(application: Application) : AndroidViewModel(application) {

    private val dao: PrayerTimesDao

    private val repository: PrayerTimesRepository

    /**
     * Locale.ROOT keeps digits and separators fixed, e.g. "2024-03-05", so the string matches
     * stored dates whatever the device locale is.
     */
    private val dateFormat by lazy {
        SimpleDateFormat(DATE_FORMAT_STYLE, Locale.ROOT)
    }

    init {
        // Initialize the DAO and repository
        dao = PrayerTimesDb.getDatabase(application).getPrayerTimesDao()
        repository = PrayerTimesRepository(dao)
    }

    @get:JvmName("allPrayerTimesFlowValue")
    val allPrayerTimesFlow: Flow<List<PrayerTimesDbModel>> =
        repository.getAll()

    val allPrayerTimes: Flow<List<PrayerTimesDbModel>> get() = allPrayerTimesFlow

    fun getAllPrayerTimesFlow(): Flow<List<PrayerTimesDbModel>> = allPrayerTimesFlow

    /**
     * Each getAll() call builds a separate Flow, so this LiveData and todayPrayerTimesLiveData
     * each run their own query.
     */
    val prayerTimesLiveData = repository.getAll().asLiveData()

    val hasDataLiveData = prayerTimesLiveData.map(List<*>::isNotEmpty)

    @get:JvmName("todayPrayerTimesLiveDataValue")
    val todayPrayerTimesLiveData = allPrayerTimesFlow
        .asLiveData()
        .map(::findTodayPrayerTimes)

    fun getTodayPrayerTimesLiveData(): LiveData<PrayerTimesDbModel?> = todayPrayerTimesLiveData

    /**
     * Writes run one at a time in the order they were started, so a clear followed by a save
     * (HomeCityCalculationBase) never loses the saved rows to the clear.
     */
    private val writeDispatcher = Dispatchers.IO.limitedParallelism(1)

    /**
     * Runs on IO because the DAO calls block the calling thread.
     */
    fun clearPrayerTimes() = viewModelScope.launch(writeDispatcher) {
        repository.deleteAll()
    }
    fun savePrayerTimes(listPrayerTimesDbModel: List<PrayerTimesDbModel>) =
        viewModelScope.launch(writeDispatcher) {
        repository.insertAll(listPrayerTimesDbModel)
    }

    /**
     * Stores the fetched month of the city [cityId] in place of the stored times, once [state]
     * holds them. The city's name comes from the saved current city; times of another city are
     * not stored.
     */
    fun addOrUpdatePrayerTimes(cityId: String, state: UiState) {
        val data = (state as? UiState.SuccessState)?.data as? PrayerTimesForOneCity ?: return
        val prefs = SettingsPrefs(getApplication())
        val city = prefs.curCityModel?.takeIf { it.id == cityId } ?: return
        val rows = PrayerTimesDbMapper.toDbModels(prefs, data, city, null)
        if (rows.isNullOrEmpty()) return
        clearPrayerTimes()
        savePrayerTimes(rows)
    }

    /**
     * Today's date is taken when the list is emitted, so the result goes stale past midnight until
     * the table changes. Gives null when no row matches.
     */
    private fun findTodayPrayerTimes(listPrayerTimesDbModel: List<PrayerTimesDbModel>) = listPrayerTimesDbModel
        .firstOrNull {
            it.curDateInSimpleFormat == dateFormat.format(Date())
        }

    companion object {
        private const val DATE_FORMAT_STYLE = "yyyy-MM-dd"
    }
}
