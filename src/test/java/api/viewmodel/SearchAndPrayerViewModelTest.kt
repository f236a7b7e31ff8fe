package api.viewmodel

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.prefs.UiState
import com.dradaro.qiblafinder.muslim.android2023.model.PrayerTimesForOneCity
import com.dradaro.qiblafinder.muslim.android2023.ui.city.room.CityModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prayerserver.PrayerTimesServer
import testutil.awaitValue

@RunWith(RobolectricTestRunner::class)
class SearchAndPrayerViewModelTest {

    private lateinit var viewModel: SearchAndPrayerViewModel

    @Before
    fun setUp() {
        val port = PrayerTimesServer.start(0)
        System.setProperty("prayer.api.url", "http://127.0.0.1:$port/")
        viewModel = SearchAndPrayerViewModel(ApplicationProvider.getApplicationContext<Application>())
    }

    @After
    fun tearDown() {
        PrayerTimesServer.stop()
        System.clearProperty("prayer.api.url")
    }

    private fun <T> StateFlow<UiState>.awaitData(): T = runBlocking {
        withTimeout(10_000) {
            @Suppress("UNCHECKED_CAST")
            (first { it is UiState.SuccessState || it is UiState.ErrorState } as? UiState.SuccessState)?.data as T
        }
    }

    @Test
    fun methodsLeadToTheDefaultCityAndItsPrayerTimes() {
        viewModel.fillCalculationMethods("en", "en")

        val methods: List<*> = viewModel.calculationMethodsFlow.awaitData()
        assertEquals(6, methods.size)
        val city: CityModel = viewModel.cityStateFlow().awaitData()
        assertEquals("istanbul", city.id)
        val times: PrayerTimesForOneCity = viewModel.getPrayerTimes().awaitData()
        assertEquals("istanbul", times.cityId)
        assertEquals("1", times.calculationMethodId)
    }

    @Test
    fun anotherMethodGivesOtherTimes() {
        viewModel.fetchCity("1", "cairo", "en")
        val mwl: PrayerTimesForOneCity = viewModel.prayerTimesState.awaitData()
        viewModel.updateCityCalculationMethod("2", "cairo", "en")
        val egyptian: PrayerTimesForOneCity = runBlocking {
            withTimeout(10_000) {
                (viewModel.prayerTimesState().first {
                    ((it as? UiState.SuccessState)?.data as? PrayerTimesForOneCity)?.calculationMethodId == "2"
                } as UiState.SuccessState).data as PrayerTimesForOneCity
            }
        }
        assertTrue(egyptian.timeData.ShafiModel[0].fajrMin < mwl.timeData.ShafiModel[0].fajrMin)
    }

    @Test
    fun unknownMethodEndsInAnErrorState() {
        viewModel.fetchCity("99", "cairo", "en")
        val state = runBlocking { withTimeout(10_000) { viewModel.prayerTimesState.first { it is UiState.ErrorState } } }
        assertTrue(state is UiState.ErrorState)
    }

    @Test
    fun searchShowsMatchesAndAnEmptyListWhenNothingMatches() {
        viewModel.search("lond", "en")
        assertEquals(listOf("london"), awaitValue(viewModel.searchResults) { it.isNotEmpty() }.map { it.id })

        viewModel.search("zzz", "en")
        assertEquals(emptyList<CityModel>(), awaitValue(viewModel.searchResults) { it.isEmpty() })
    }
}
