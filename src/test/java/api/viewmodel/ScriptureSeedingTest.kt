package api.viewmodel

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.prefs.UiState
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.AsmaUlHusnaListModel
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.AyatListModel
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.DuaListModel
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.HadithListModel
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.ScriptureDb
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.ScriptureViewModel
import kotlin.concurrent.thread
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.awaitValue

/** First run: the asset lists, loaded as MainActivity loads them, fill the scripture database. */
@RunWith(RobolectricTestRunner::class)
class ScriptureSeedingTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Suppress("UNCHECKED_CAST")
    private fun <T> StateFlow<UiState>.lastList(): List<T> = runBlocking {
        withTimeout(10_000) { ((first { it is UiState.SuccessState } as UiState.SuccessState).data as ArrayList<T>) }
    }

    // The database is one per process: each test leaves it empty for the next.
    @Before
    @After
    fun clear() = thread { ScriptureDb.getDatabase(app).clearAllTables() }.join()

    @Test
    fun assetsFillTheDatabase() {
        val scripture = ScriptureViewModel(app)
        val main = SearchAndPrayerViewModel(app)
        val quran = QuranViewModel(app)
        main.loadDuas(); main.loadHadiths(); main.loadAyats(); quran.loadAsmaUlHusna()

        main.duas.lastList<DuaListModel>().last().list.forEach { scripture.insertDua(it) }
        main.hadiths.lastList<HadithListModel>().last().list.forEach { scripture.insertHadith(it) }
        main.ayats.lastList<AyatListModel>().last().list.forEach { scripture.insertAyat(it) }
        quran.asmaUlHusnaFlow.lastList<AsmaUlHusnaListModel>().last().list.forEach { scripture.insertAsmaUlHusna(it) }

        // 99 names: MainActivity stops loading them once the table holds that many.
        val names = awaitValue(scripture.asmaUlHusna) { it.size == 99 }
        assertEquals("Ar-Rahman", names.first { it.id == 1 }.name)
        assertEquals(5, awaitValue(scripture.duas) { it.size == 5 }.size)
        assertEquals(5, awaitValue(scripture.hadiths) { it.size == 5 }.size)
        assertEquals("Al-Fatiha", awaitValue(scripture.allAyat) { it.size == 5 }.first { it.id == 1 }.sure_name)
    }
}
