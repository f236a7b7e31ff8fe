/*
 * Exposes the tracking table to the UI by wrapping the DAO in a repository. The observed queries
 * are fetched once at construction and shared. Writes are launched on the IO dispatcher in
 * viewModelScope, so they are cancelled with the view model. prefillYear fills a year of rows
 * keyed by formatted date, which getByDate and updateTracking later look up.
 */
package com.dradaro.qiblafinder.muslim.android2023.data.room.tracking

import tracking.TrackingRepository
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class TrackingDbViewModel(application: Application) : AndroidViewModel(application) {

    private val trackingDao = TrackingDb.getDatabase(application).getTrackingDao()
    private val repository = TrackingRepository(trackingDao)

    /**
     * These are created once here, and the accessor functions below return the same LiveData
     * instances, so every observer shares one query.
     */
    val all = repository.getAll()
    val performedCount = repository.getPerformedCount()
    val forWomanCount = repository.getForWomanCount()
    val qadhaDoneCount = repository.getQadhaDoneCount()
    val qadhaRequiredCount = repository.getQadhaRequiredCount()
    private val _hasTrackingData = MutableLiveData(false)
    val hasTrackingData: LiveData<Boolean>
        get() = _hasTrackingData
    init {
        checkTrackingData()
    }
    /**
     * Runs once from init on IO because getCount blocks; postValue hands the result to the main
     * thread later.
     */
    private fun checkTrackingData() = viewModelScope.launch(Dispatchers.IO) {
        _hasTrackingData.postValue(repository.getCount())
    }
    // The names the tracking screen and MainActivity use
    fun trackingList() = all
    fun performedCount() = performedCount
    fun forWomanCount() = forWomanCount
    fun qadhaDoneCount() = qadhaDoneCount
    fun qadhaRequiredCount() = qadhaRequiredCount

    /** True once the tracking table is found empty; handleTrackingFlag then fills the year. */
    val trackingFlag: LiveData<Boolean> get() = hasTrackingData
    fun handleTrackingFlag() = prefillYear()

    fun getByDate(date: String) = repository.getByDate(date)
    // Inserts an empty entry for each of the next 365 days, starting today
    fun prefillYear() = viewModelScope.launch(Dispatchers.IO) {
        val language = Locale.getDefault().language
        val locale = Locale(language)
        // Dates are stored as a two-digit day and month and a four-digit year joined by dots,
        // formatted in the default language's locale. Strings passed to getByDate must be
        // formatted the same way to match.
        val formatter = SimpleDateFormat("dd.MM.yyyy", locale)
        val calendar = Calendar.getInstance()
        for (day in 0 until 365) {
            val date = formatter.format(calendar.time)
            val newTracking = TrackingModel(date)
            repository.insert(newTracking)
            // add, unlike roll, carries over month and year ends, so the days run from today
            // through 364 days later.
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }
    }
    fun updateTracking(trackingModel: TrackingModel) = viewModelScope.launch(Dispatchers.IO) { repository.update(trackingModel) }
}
