/*
 * Tests the tracking DAO on an in-memory Room database. Each row holds one date with a
 * PrayerStatus for each prayer, and the DAO counts rows per status across the table.
 */
package com.dradaro.qiblafinder.muslim.android2023.data.room.tracking

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.awaitValue
import tracking.PrayerStatus
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class TrackingDbViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun clear() {
        // The app's database outlives a test in this JVM (MainActivity fills it): start from an empty table.
        thread { TrackingDb.getDatabase(app).clearAllTables() }.join()
    }

    @Test
    fun daoStoresStatusesAndCountsThem() {
        val db = Room.inMemoryDatabaseBuilder(app, TrackingDb::class.java).allowMainThreadQueries().build()
        val dao = db.getTrackingDao()
        assertEquals(0, dao.getCount())
        // On an empty table the performed count is null, while getCount gives 0.
        assertNull(awaitValue(dao.getPerformedCount()))
        dao.insert(TrackingModel("01.01.2025"))
        // update rewrites the row inserted for the same date, so that day ends with two PERFORMED
        // and one QADHA_REQUIRED.
        dao.update(TrackingModel("01.01.2025", fajrValue = PrayerStatus.PERFORMED, asrValue = PrayerStatus.PERFORMED,
            ishaValue = PrayerStatus.QADHA_REQUIRED))
        dao.insert(TrackingModel("02.01.2025", dhuhrValue = PrayerStatus.FOR_WOMAN))
        assertEquals(2, dao.getCount())
        // Counts span all rows: fajr and asr of the first day give 2 performed, and the second day
        // adds only its FOR_WOMAN dhuhr.
        assertEquals(2, awaitValue(dao.getPerformedCount()))
        assertEquals(1, awaitValue(dao.getQadhaRequiredCount()))
        assertEquals(1, awaitValue(dao.getForWomanCount()))
        assertEquals(0, awaitValue(dao.getQadhaDoneCount()))
        assertEquals(PrayerStatus.FOR_WOMAN, awaitValue(dao.getByDate("02.01.2025"))!!.dhuhrValue)
        db.close()
    }
}
