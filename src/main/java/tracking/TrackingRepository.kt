package tracking

import com.dradaro.qiblafinder.muslim.android2023.data.room.tracking.TrackingModel

class TrackingRepository(private val dao: TrackingDao) {

    fun getAll() = dao.getAll()

    fun getByDate(date: String) = dao.getByDate(date)

    fun getPerformedCount() = dao.getPerformedCount()

    fun getForWomanCount() = dao.getForWomanCount()

    fun getQadhaDoneCount() = dao.getQadhaDoneCount()

    fun getQadhaRequiredCount() = dao.getQadhaRequiredCount()

    /** True once the table holds any day. */
    fun getCount(): Boolean = dao.getCount() > 0

    fun insert(trackingModel: TrackingModel) = dao.insert(trackingModel)

    fun update(trackingModel: TrackingModel) = dao.update(trackingModel)
}
