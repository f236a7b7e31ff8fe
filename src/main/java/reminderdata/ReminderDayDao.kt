package reminderdata

import androidx.lifecycle.LiveData
import com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.days.ReminderDayModel

/**
 * The reminder weekdays (reminder_days_table); ReminderDayDaoImpl is its Room code.
 */
interface ReminderDayDao {
    fun insert(model: ReminderDayModel)

    fun update(model: ReminderDayModel)

    fun getAllDays(): LiveData<List<ReminderDayModel>>
}
