package com.dradaro.qiblafinder.muslim.android2023.ui.city.room

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import repository.CityRepository

// View model
class CityViewModel(application: Application) : AndroidViewModel(application) {
    private val cityDao: CityDao

    private val repository: CityRepository

    // Cities list
    val cities: LiveData<List<CityModel>>

    // First city of the list, or null when the list is empty
    @get:JvmName("selectedCityValue")
    val selectedCity: LiveData<CityModel?>

    // The names the city, home and calculation screens and MainActivity use
    val allCities: LiveData<List<CityModel>> get() = cities
    fun cityListLive(): LiveData<List<CityModel>> = cities
    fun getSelectedCity(): LiveData<CityModel?> = selectedCity
    fun selectedCityLive(): LiveData<CityModel?> = selectedCity
    fun isCityAdded(id: String): Boolean = containsCity(id)
    fun addCity(cityModel: CityModel): Job = insertCity(cityModel)

    /** Stores the list in its order; its first city becomes the selected one. */
    fun saveCities(cityList: List<CityModel>?): Job = insertCities(cityList)

    // Delete
    fun deleteCity(cityModel: CityModel): Job {
        // DAO calls block, so writes run on the IO dispatcher. The Job lets the caller wait for or
        // cancel the write.
        return viewModelScope.launch(Dispatchers.IO) {
            repository.deleteCity(cityModel)
        }
    }

    // Insert
    fun insertCity(cityModel: CityModel): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            repository.insertCity(cityModel)
        }
    }

    // Check existence
    fun containsCity(id: String): Boolean {
        // Runs on the calling thread and blocks it until the query returns.
        return repository.cityExists(id)
    }

    // Insert list
    fun insertCities(cityList: List<CityModel>?): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            repository.insertCities(cityList)
        }
    }

    // Init
    init {
        val applicationContext = application.applicationContext
        // The order matters: repository needs cityDao, and cities must be set before selectedCity
        // maps it.
        cityDao = CityDatabase.Companion.getDatabase(applicationContext).getCityDao()
        repository = CityRepository(cityDao)
        cities = repository.getCities()
        // Picks by list position, not by the selected column. An empty table gives null.
        selectedCity = cities.map { list ->
            if (!list.isEmpty()) list[0] else null
        }
    }
}
