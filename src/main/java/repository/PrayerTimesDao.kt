package repository

import com.dradaro.qiblafinder.muslim.android2023.data.room.prayer.PrayerTimesDbModel
import kotlinx.coroutines.flow.Flow

/**
 * The stored prayer times (prayer_times_table); PrayerTimesDaoImpl is its Room code.
 */
interface PrayerTimesDao {
    fun deleteAll()

    fun insertAll(listPrayerTimesDbModel: List<PrayerTimesDbModel>)

    fun getAll(): Flow<List<PrayerTimesDbModel>?>
}
