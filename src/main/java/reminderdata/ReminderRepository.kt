/*
 * Passes reminder prayer-time reads and inserts straight to ReminderDao, adding no logic of its
 * own.
 */
package reminderdata

import com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.times.ReminderPrayerTimesModel
import kotlinx.coroutines.flow.Flow

class ReminderRepository(private val dao: ReminderDao) {

    fun observeAll(): Flow<List<ReminderPrayerTimesModel>> = dao.observeAll()

    fun insert(model: ReminderPrayerTimesModel) = dao.insert(model)
}
