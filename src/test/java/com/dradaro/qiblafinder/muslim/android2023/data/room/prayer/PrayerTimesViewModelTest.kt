/*
 * Tests the prayer-times Room layer: the DAO on an in-memory database, and PrayerTimesViewModel on
 * the app's shared database, which clear() empties before each test. row builds one day of times
 * in which only the date, city and fajr text vary. The tests cover replacing rows, a fast run of
 * clear-then-save calls, and addOrUpdatePrayerTimes storing fetched data only when it succeeds for
 * the current city.
 */
package com.dradaro.qiblafinder.muslim.android2023.data.room.prayer

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.prefs.SettingsPrefs
import app.prefs.UiState
import com.dradaro.qiblafinder.muslim.android2023.model.HanafiModel
import com.dradaro.qiblafinder.muslim.android2023.model.PrayerTimesForOneCity
import com.dradaro.qiblafinder.muslim.android2023.model.ShafiModel
import com.dradaro.qiblafinder.muslim.android2023.model.TimeData
import com.dradaro.qiblafinder.muslim.android2023.ui.city.room.CityModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.concurrent.thread
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.awaitValue

@RunWith(RobolectricTestRunner::class)
class PrayerTimesViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Today as yyyy-MM-dd, the prefix that row dates and the today lookup rely on.
     */
    private val today = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(Date())

    /** The database is a singleton that outlives each test. */
    @Before
    fun clear() = thread { PrayerTimesDb.getDatabase(app).clearAllTables() }.join()

    /**
     * The date becomes <date>T00:00:00, and city serves as both the id and the name.
     */
    private fun row(date: String, city: String, fajr: String) =
        PrayerTimesDbModel("${date}T00:00:00", city, city, "TR", fajr, 300, "07:00", 420, "12:30", 750,
            "15:30", 930, "18:00", 1080, "19:30", 1170, "1")

    @Test
    fun daoStoresReplacesAndClearsRows() {
        val db = Room.inMemoryDatabaseBuilder(app, PrayerTimesDb::class.java).allowMainThreadQueries().build()
        val dao = db.getPrayerTimesDao()
        dao.insertAll(listOf(row("2024-03-01", "a", "05:00"), row("2024-03-02", "a", "05:01")))
        // This row has the same date as a's first row, so the insert replaces it and three inserts
        // leave two rows.
        dao.insertAll(listOf(row("2024-03-01", "b", "04:59")))
        val rows = runBlocking { dao.getAll().first() }!!.sortedBy { it.date }
        // Sorted by date, the first day now holds b and the second still holds a.
        assertEquals(listOf("b", "a"), rows.map { it.cityId })
        assertEquals("04:59", rows[0].fajr)
        dao.deleteAll()
        assertEquals(0, runBlocking { dao.getAll().first() }!!.size)
        db.close()
    }

    @Test
    fun clearThenSaveKeepsTheNewMonthAndTodayIsFound() {
        val viewModel = PrayerTimesViewModel(app)
        viewModel.savePrayerTimes(listOf(row("2000-01-01", "old", "05:00")))
        // Only new19 may survive, which holds only if each clear runs before the save that follows
        // it.
        repeat(20) {
            viewModel.clearPrayerTimes()
            viewModel.savePrayerTimes(listOf(row(today, "new$it", "05:00")))
        }
        val rows = runBlocking {
            // Waits up to 10 s for the flow to emit a list that contains new19.
            withTimeout(10_000) { viewModel.allPrayerTimes.first { list -> list.any { it.cityId == "new19" } } }
        }
        assertEquals(listOf("new19"), rows.map { it.cityId })
        // The today lookup finds the row dated today, here new19's.
        assertEquals("new19", awaitValue(viewModel.getTodayPrayerTimesLiveData()) { it != null }!!.cityId)
    }

    @Test
    fun fetchedTimesAreStoredForTheCurrentCityOnly() {
        val prefs = SettingsPrefs(app)
        prefs.curCityModel = CityModel("cairo", "EG", "Egypt", false, 30.0, 31.2, "Cairo", 136.0, true, "Cairo")
        // day only bundles the asr text, the asr minute and today's date.
        val day = { asr: String, asrMin: Int -> Triple(asr, asrMin, today) }
        val (hAsr, hMin, date) = day("15:40", 940)
        val data = PrayerTimesForOneCity("2", "cairo", "cairo-2", TimeData(
            listOf(HanafiModel(hAsr, hMin, "${date}T00:00:00", "11:50", 710, "05:10", 310, "18:40", 1120, "17:10", 1030, "06:30", 390)),
            listOf(ShafiModel("14:50", 890, "${date}T00:00:00", "11:50", 710, "05:10", 310, "18:40", 1120, "17:10", 1030, "06:30", 390))))
        val viewModel = PrayerTimesViewModel(app)

        // A result for another city and a loading state must store nothing; only the success for
        // cairo, the current city, is saved.
        viewModel.addOrUpdatePrayerTimes("london", UiState.SuccessState(data))
        viewModel.addOrUpdatePrayerTimes("cairo", UiState.LoadingState)
        viewModel.addOrUpdatePrayerTimes("cairo", UiState.SuccessState(data))

        val stored = awaitValue(viewModel.getTodayPrayerTimesLiveData()) { it != null }!!
        assertEquals("Cairo", stored.cityName)
        // Hanafi asr is the setting's default.
        assertEquals("15:40", stored.asr)
        // The stored method id comes from the fetched data.
        assertEquals("2", stored.calculationMethodId)
    }
}
