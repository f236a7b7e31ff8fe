/*
 * Exposes the stored weekdays to the UI as LiveData and sends changes to the repository off the
 * main thread. The DAO comes from the shared database singleton and is wrapped in a repository.
 * The repository supplies both the observed list and the write.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.days

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import reminderdata.ReminderDayDao
import app.reminder2.ReminderDayRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReminderDayViewModel(application: Application) : AndroidViewModel(application) {

    private val dao: ReminderDayDao

    private val repository: ReminderDayRepository

    // LiveData to observe the list of days
    val allDays: LiveData<List<ReminderDayModel>>


    init {
        // applicationContext is passed so the singleton does not hold on to an activity.
        dao = ReminderDayDataBase.getDatabase(application.applicationContext).dayDao()
        repository = ReminderDayRepository(dao)
        allDays = repository.getReminders()
    }

    // Function to update a specific day
    fun updateDay(model: ReminderDayModel) = viewModelScope.launch(Dispatchers.IO) {
        // Runs on Dispatchers.IO because DAO writes block their thread; the job belongs to
        // viewModelScope.
        repository.insert(model)
    }
}
