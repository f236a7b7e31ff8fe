/*
 * Exposes the stored reminder rows to the UI as LiveData and writes changes back through
 * ReminderRepository. The LiveData comes from the repository's Flow, so it refreshes after each
 * write. Writes launch on the IO dispatcher in viewModelScope.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.times

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import reminderdata.ReminderDao
import reminderdata.ReminderRepository

class ReminderPrayerTimesViewModel(application: Application) : AndroidViewModel(application) {
  private val reminderDao: ReminderDao =
    ReminderPrayerTimesDatabase.getDatabase(application.applicationContext).reminderDao
  private val reminderRepository: ReminderRepository = ReminderRepository(reminderDao)
  /**
   * Renames the property's JVM getter so it does not clash with the explicit getModels function.
   */
  @get:JvmName("modelsValue")
  val models: LiveData<List<ReminderPrayerTimesModel>> = reminderRepository.observeAll().asLiveData()

  fun getModels(): LiveData<List<ReminderPrayerTimesModel>> = models

  /**
   * The launch is tied to viewModelScope, so the write is cancelled if the ViewModel is cleared
   * first.
   */
  fun saveModel(model: ReminderPrayerTimesModel): Job = viewModelScope.launch(Dispatchers.IO) {
    reminderRepository.insert(model)
  }

  /**
   * Uses whatever list the LiveData last held; this is null, so nothing is disabled, until an
   * observer has received data. Each enabled model is changed in place and saved in its own
   * launch.
   */
  fun disableAllModels() {
    models.value?.forEach { model ->
      if (model.isEnabled) {
        model.isEnabled = false
        saveModel(model)
      }
    }
  }
}
