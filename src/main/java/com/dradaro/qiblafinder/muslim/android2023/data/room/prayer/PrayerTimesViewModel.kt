package com.dradaro.qiblafinder.muslim.android2023.data.room.prayer

import repository.PrayerTimesRepository
import repository.PrayerTimesDao
import android.app.Application
import androidx.lifecycle.AndroidViewModel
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
        dao = PrayerTimesDb.getInstance(application).prayerTimesDao
        repository = PrayerTimesRepository(dao)
    }

    val allPrayerTimesFlow: Flow<List<PrayerTimesDbModel>> =
        repository.getAll()

    /**
     * Each getAll() call builds a separate Flow, so this LiveData and todayPrayerTimesLiveData
     * each run their own query.
     */
    val prayerTimesLiveData = repository.getAll().asLiveData()

    val hasDataLiveData = prayerTimesLiveData.map(List<*>::isNotEmpty)

    val todayPrayerTimesLiveData = allPrayerTimesFlow
        .asLiveData()
        .map(::findTodayPrayerTimes)

    /**
     * Runs on IO because the DAO calls block the calling thread.
     */
    fun clearPrayerTimes() = viewModelScope.launch(Dispatchers.IO) {
        repository.deleteAll()
    }
    fun savePrayerTimes(listPrayerTimesDbModel: List<PrayerTimesDbModel>) =
        viewModelScope.launch(Dispatchers.IO) {
        repository.insertAll(listPrayerTimesDbModel)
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
