/*
 * Runs SearchAndPrayerViewModel against the local server and checks that a method id the server
 * doesn't know leads to an error state rather than a hang.
 */
package api.viewmodel

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.prefs.UiState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prayerserver.PrayerTimesServer

@RunWith(RobolectricTestRunner::class)
class SearchAndPrayerViewModelTest {

    private lateinit var viewModel: SearchAndPrayerViewModel

    @Before
    fun setUp() {
        val port = PrayerTimesServer.start(0)
        System.setProperty("prayer.api.url", "http://127.0.0.1:$port/")
        // The property is set before the view model is built, so whatever it builds from that URL
        // reaches the local server.
        viewModel = SearchAndPrayerViewModel(ApplicationProvider.getApplicationContext<Application>())
    }

    @After
    fun tearDown() {
        PrayerTimesServer.stop()
        System.clearProperty("prayer.api.url")
    }

    @Test
    fun unknownMethodEndsInAnErrorState() {
        // Method "99" is unknown to the server, while "cairo" and "en" stay ordinary.
        viewModel.fetchCity("99", "cairo", "en")
        // first suspends until an ErrorState is emitted. If none arrives within 10 000 ms,
        // withTimeout throws and the test fails.
        val state = runBlocking { withTimeout(10_000) { viewModel.prayerTimesState.first { it is UiState.ErrorState } } }
        assertTrue(state is UiState.ErrorState)
    }
}
