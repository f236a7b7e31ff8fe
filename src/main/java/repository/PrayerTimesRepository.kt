/*
 * Wraps PrayerTimesDao and passes writes through.
 */
package repository

import com.dradaro.qiblafinder.muslim.android2023.data.room.prayer.PrayerTimesDbModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class PrayerTimesRepository(private val dao: PrayerTimesDao) {

    /**
     * Null emissions from the DAO are dropped, so collectors see only non-null lists.
     */
    fun getAll(): Flow<List<PrayerTimesDbModel>> = dao.getAll().filterNotNull()

    fun deleteAll() = dao.deleteAll()

    fun insertAll(list: List<PrayerTimesDbModel>) = dao.insertAll(list)
}
