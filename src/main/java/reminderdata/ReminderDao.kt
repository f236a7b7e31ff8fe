package reminderdata

import com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.times.ReminderPrayerTimesModel
import kotlinx.coroutines.flow.Flow

/**
 * The per-prayer reminder settings; ReminderPrayerTimesDaoImpl is its Room code.
 */
interface ReminderDao {
    fun insert(model: ReminderPrayerTimesModel)

    fun update(model: ReminderPrayerTimesModel)

    fun observeAll(): Flow<List<ReminderPrayerTimesModel>>
}
