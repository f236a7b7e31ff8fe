/*
 * Starts the local PrayerTimesServer before each test and points both base-URL system properties
 * at it. The test then checks that clients built by ApiServiceFactory parse real responses:
 * cities, calculation methods, prayer times, city search and the adhan list. After each test the
 * server is stopped and the properties are cleared, so no later test reaches a dead port.
 */
package api.viewmodel

import androidx.test.core.app.ApplicationProvider
import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prayerserver.PrayerTimesServer

@RunWith(RobolectricTestRunner::class)
class ApiServiceFactoryTest {

    @Before
    fun startServer() {
        // Port 0 lets the server take a free port, which start() returns for the URLs.
        val port = PrayerTimesServer.start(0)
        System.setProperty("prayer.api.url", "http://127.0.0.1:$port/")
        System.setProperty("prayer.web.url", "http://127.0.0.1:$port/")
    }

    @After
    fun stopServer() {
        PrayerTimesServer.stop()
        System.clearProperty("prayer.api.url")
        System.clearProperty("prayer.web.url")
    }

    @Test
    fun clientGetsCitiesMethodsTimesAndAdhansFromTheServer() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // useWeb = false reads prayer.api.url. The adhan list below uses useWeb = true, which
        // reads prayer.web.url, and here both point at the same server.
        val api = ApiServiceFactory.createApi(app, useWeb = false)

        val city = api.getSelectedCities("en").execute().body()!!.single()
        assertEquals("Istanbul", city.cityName)
        // The server answers for one city, so single() fails if the parsing yields zero or several
        // entries.
        assertTrue(city.qiblaDegree > 145)

        val method = api.getCalculationMethods("en").execute().body()!!.first { it.isCalculationSelected }
        assertEquals("Muslim World League", method.calculationAuthority)

        val times = api.getPrayerTimes(method.calculationMethodId, city.id, "en").execute().body()!!.single()
        assertEquals(city.id, times.cityId)
        assertEquals("1", times.calculationMethodId)
        val day = times.timeData.HanafiModel.first()
        // For the same day the test expects Fajr before Dhuhr and a later Asr in the Hanafi table
        // than in the Shafi one. This shows both tables were parsed and kept apart.
        assertTrue(day.fajrMin < day.dhuhrMin && day.asrMin > times.timeData.ShafiModel.first().asrMin)

        // The search by prefix "Lon" must return exactly one id, "london".
        assertEquals(listOf("london"), api.searchCities("Lon", "en").execute().body()!!.map { it.id })

        val adhans = ApiServiceFactory.createApi(app, useWeb = true).getAdhanList().execute().body()!!
        assertEquals("Adhan Two", adhans[1].name)
        // Only the path suffix is checked, so the free port chosen for the server doesn't matter.
        assertTrue(adhans[1].downloadUrl.endsWith("/v1/adhan/files/adhan_two.wav"))
    }
}
