/*
 * Tests the scripture Room layer: the DAO on an in-memory database, and ScriptureViewModel on the
 * app's shared database. The view model's daily dua and hadith depend on the day of year and the
 * default locale.
 */
package com.dradaro.qiblafinder.muslim.android2023.data.room.scripture

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.awaitValue

@RunWith(RobolectricTestRunner::class)
class ScriptureViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun daoStoresEachKindAndFindsDuasByLanguage() {
        val db = Room.inMemoryDatabaseBuilder(app, ScriptureDb::class.java).allowMainThreadQueries().build()
        val dao = db.getDao()
        dao.insertAyat(AyatModel(1, "Al-Fatiha", 1, "en", "arabic", "In the name of God"))
        dao.insertHadith(HadithModel(1, "en", "hadith", "Bukhari", null))
        dao.insertDua(DuaModel(1, "arabic", "en", "dua en"))
        dao.insertDua(DuaModel(2, "arabic", "tr", "dua tr"))
        dao.insertAsmaUlHusna(AsmaUlHusnaModel(1, "الرحمن", "Ar-Rahman", "The Merciful", mapOf("tr" to "Esirgeyen")))

        // One row of each kind goes in; each field must come back as stored, including a null
        // position and a map.
        assertEquals("Al-Fatiha", awaitValue(dao.getAllAyats()).single().sure_name)
        assertEquals(null, awaitValue(dao.getAllHadiths()).single().position)
        assertEquals(mapOf("tr" to "Esirgeyen"), awaitValue(dao.getAllAsmaUlHusna()).single().meaning_map)
        // searchHadiths filters duas by language: only the tr dua matches, and an unknown code
        // gives an empty list.
        assertEquals(listOf("dua tr"), awaitValue(dao.searchHadiths("tr")).map { it.content })
        assertEquals(emptyList<DuaModel>(), awaitValue(dao.searchHadiths("xx")))
        // clearAllTables may run on the test thread here because the builder allowed main-thread
        // queries.
        db.clearAllTables()
        assertEquals(0, awaitValue(dao.getAllDuas()).size)
        db.close()
    }

    @Test
    fun dailyItemsFollowTheDayOfYearAndLanguage() {
        val locale = Locale.getDefault()
        // French has no hadith below, so this default forces the fallback; finally restores the
        // old locale for later tests in the JVM.
        Locale.setDefault(Locale.FRENCH)
        // The database object outlives a test; start from an empty one (other tests seed it).
        Thread { ScriptureDb.getDatabase(app).clearAllTables() }.apply { start(); join() }
        try {
            dailyItems()
        } finally {
            Locale.setDefault(locale)
        }
    }

    private fun dailyItems() {
        val viewModel = ScriptureViewModel(app)
        (0 until 400).forEach { viewModel.insertDua(DuaModel(it, "ar", "en", "dua $it")) }
        viewModel.insertHadith(HadithModel(1, "en", "english hadith", "ref", "1"))
        viewModel.insertHadith(HadithModel(2, "de", "german hadith", "ref", "2"))

        val day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        awaitValue(viewModel.duas) { it.size == 400 }
        // With 400 duas and a day of year of at most 366, the expected item is the one numbered by
        // the day, so day 45 gives "dua 45".
        assertEquals("dua $day", awaitValue(viewModel.duaItem) { it != null }!!.content)
        awaitValue(viewModel.hadiths) { it.size == 2 }
        // No French hadith: the English ones stand in.
        assertEquals(listOf("english hadith"), awaitValue(viewModel.filteredHadith) { it.isNotEmpty() }.map { it.hadith })
        // The test expects 400 rows for English, the same count as the English duas inserted
        // above.
        assertEquals(400, awaitValue(viewModel.getAyatsForLang("en")) { it.isNotEmpty() }.size)
    }
}
