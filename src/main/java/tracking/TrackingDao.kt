/*
 * Declares the access to the tracking days. Single days are written through insert and update. The
 * reads return LiveData: all days, one day by date, and one count per status. getCount is the
 * exception: it returns a plain Int, which TrackingRepository turns into an is-empty check.
 */
package tracking

import androidx.lifecycle.LiveData
import com.dradaro.qiblafinder.muslim.android2023.data.room.tracking.TrackingModel

/**
 * The salah tracking days (tracking_table); TrackingDaoImpl is its Room code.
 */
interface TrackingDao {
    fun insert(trackingModel: TrackingModel)

    fun update(trackingModel: TrackingModel)

    fun getAll(): LiveData<List<TrackingModel>>

    fun getByDate(date: String): LiveData<TrackingModel?>

    fun getPerformedCount(): LiveData<Int?>

    fun getForWomanCount(): LiveData<Int?>

    fun getQadhaDoneCount(): LiveData<Int?>

    fun getQadhaRequiredCount(): LiveData<Int?>

    /**
     * Returns directly rather than as LiveData, so the caller waits until the query has run.
     */
    fun getCount(): Int
}
