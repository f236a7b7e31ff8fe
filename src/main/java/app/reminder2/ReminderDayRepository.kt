/*
 * Passes reminder-day reads and inserts straight to the injected DAO, exposing all stored days as
 * observable LiveData.
 */
package app.reminder2

import androidx.lifecycle.LiveData
import reminderdata.ReminderDayDao

import com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.days.ReminderDayModel

class ReminderDayRepository(private val dao: ReminderDayDao) {

    fun getReminders(): LiveData<List<ReminderDayModel>> {
        return dao.getAllDays()
    }

    fun insert(model: ReminderDayModel) {
        dao.insert(model)
    }
}
