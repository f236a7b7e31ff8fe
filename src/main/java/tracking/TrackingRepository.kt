package tracking

import com.dradaro.qiblafinder.muslim.android2023.data.room.tracking.TrackingModel

class TrackingRepository(private val dao: TrackingDao) {

    fun getAll() = dao.getAll()

    fun getByDate(date: String) = dao.getByDate(date)

    fun getPerformedCount() = dao.getPerformedCount()

    fun getForWomanCount() = dao.getForWomanCount()

    fun getQadhaDoneCount() = dao.getQadhaDoneCount()

    fun getQadhaRequiredCount() = dao.getQadhaRequiredCount()

    /** True while the table holds no day yet, so the year still has to be filled in. */
    fun getCount(): Boolean = dao.getCount() == 0

    fun insert(trackingModel: TrackingModel) = dao.insert(trackingModel)

    fun update(trackingModel: TrackingModel) = dao.update(trackingModel)
}
