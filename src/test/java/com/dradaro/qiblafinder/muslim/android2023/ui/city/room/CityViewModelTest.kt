/*
 * Checks city storage at two levels: the Room DAO on a fresh in-memory CityDatabase, and
 * CityViewModel on the app's own database. LiveData reads go through awaitValue, each with a
 * predicate naming the state the test waits for, because Room delivers updates off the test's
 * call.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.city.room

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.awaitValue

@RunWith(RobolectricTestRunner::class)
class CityViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Only id and selected vary between cities; the display name is the id in upper case, for
     * example "a" becomes "A".
     */
    private fun city(id: String, selected: Boolean = false) =
        CityModel(id, "TR", "Türkiye", false, 41.0, 29.0, id.uppercase(), 151.6, selected, "")

    @Test
    fun daoAddsChecksReplacesAndDeletes() {
        // allowMainThreadQueries lets the DAO's blocking calls run on the test thread.
        val db = Room.inMemoryDatabaseBuilder(app, CityDatabase::class.java).allowMainThreadQueries().build()
        val dao = db.getCityDao()
        dao.addCity(city("a"))
        assertTrue(dao.cityExists("a"))
        assertFalse(dao.cityExists("b"))
        // Replacing the list keeps its order's first city as the only selected one.
        dao.insertCities(listOf(city("c"), city("b", selected = true)))
        // Waits for both rows, because getCities may first emit an older list.
        val stored = awaitValue(dao.getCities()) { it.size == 2 }
        assertEquals(setOf("c" to true, "b" to false), stored.map { it.id to it.selected }.toSet())
        dao.deleteCity(city("c"))
        assertEquals(listOf("b"), awaitValue(dao.getCities()) { it.size == 1 }.map { it.id })
        db.close()
    }

    @Test
    fun savedListSelectsItsFirstCityAndAddedCitiesFollow() {
        val viewModel = CityViewModel(app)
        // Selection goes to the list's first city, ankara, not to any selected flag passed in.
        viewModel.saveCities(listOf(city("ankara"), city("mecca")))
        assertEquals("ankara", awaitValue(viewModel.selectedCityLive()) { it?.id == "ankara" }!!.id)
        viewModel.addCity(city("london"))
        assertEquals(3, awaitValue(viewModel.cityListLive()) { it.size == 3 }.size)
        // Blocking lookup: the city screen asks it off the main thread.
        assertTrue(runBlocking(Dispatchers.IO) { viewModel.isCityAdded("london") })
        // Deleting takes a CityModel built again with the same fields, not the instance that was
        // stored.
        viewModel.deleteCity(city("ankara"))
        assertEquals(2, awaitValue(viewModel.allCities) { it.size == 2 }.size)
    }
}
