/*
 * Runs MonthlyWorkManager once through WorkManager under Robolectric against a local prayer-times
 * server, then checks the rows it stored. setUp starts the server on a free port, points the
 * prayer.api.url property at it, and installs a WorkManager bound to this test's application;
 * tearDown stops the server and clears the property. runWorker polls the work's state until it has
 * finished or has been queued again for a retry. The test runs the worker once with the server up
 * and once after stopping it.
 */
package com.dradaro.qiblafinder.muslim.android2023.workmanager

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.prefs.SettingsPrefs
import com.dradaro.qiblafinder.muslim.android2023.data.room.prayer.PrayerTimesDb
import com.dradaro.qiblafinder.muslim.android2023.model.CalculationMethodModel
import com.dradaro.qiblafinder.muslim.android2023.ui.city.room.CityModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prayerserver.PrayerTimesServer
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class MonthlyWorkManagerTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        // Port 0 lets the server pick a free port; the returned port goes into the URL, which ends
        // with a slash.
        System.setProperty("prayer.api.url", "http://127.0.0.1:${PrayerTimesServer.start(0)}/")
        // WorkManager keeps the instance that an earlier test made for its own application (MainActivity's
        // tests start it), whose settings are not this test's: the worker runs in this application.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build()))
    }

    @After
    fun tearDown() {
        PrayerTimesServer.stop()
        // Clears the property so later tests do not reach the stopped server.
        System.clearProperty("prayer.api.url")
    }

    /**
     * Enqueues one run and waits up to 10 seconds, idling the main looper each round so work
     * WorkManager posts there can go on. Returns the first state that counts as done: a finished
     * state, or ENQUEUED after at least one attempt. The 20 ms sleep keeps the loop from spinning
     * while the executor works.
     */
    private fun runWorker(): WorkInfo.State {
        val request = OneTimeWorkRequest.Builder(MonthlyWorkManager::class.java).build()
        val workManager = WorkManager.getInstance(app)
        // result.get() blocks until the request is stored, so getWorkInfoById below can find it.
        workManager.enqueue(request).result.get()
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val info = workManager.getWorkInfoById(request.id).get()!!
            // A retry puts the work back in the queue after its first run.
            if (info.state.isFinished || info.state == WorkInfo.State.ENQUEUED && info.runAttemptCount > 0) return info.state
            Thread.sleep(20)
        }
        // Fails the test instead of hanging when neither state appears in time.
        error("worker did not finish")
    }

    @Test
    fun refreshesTheStoredTimesOfTheSavedCityAndMethodAndRetriesWithoutServer() {
        val prefs = SettingsPrefs(app)
        // The saved city; every stored row is expected to carry its name, Mecca.
        prefs.curCityModel = CityModel("mecca", "SA", "Saudi Arabia", false, 21.42, 39.83, "Mecca", 0.0, true, "Makkah")
        // Only the second method has its last argument true, and the rows are expected to carry
        // its id, 4.
        prefs.allCalculationMethods = listOf(
            CalculationMethodModel("MUSLIM_WORLD_LEAGUE", "18", "1", "17", "MWL", 1, false),
            CalculationMethodModel("UMM_AL_QURA", "18.5", "4", "90 min", "Umm al-Qura", 4, true))

        assertEquals(WorkInfo.State.SUCCEEDED, runWorker())

        val rows = runBlocking { PrayerTimesDb.getDatabase(app).getPrayerTimesDao().getAll().first() }!!
        // Expects at least 59 days of rows rather than an exact count.
        assertTrue(rows.size >= 59)
        assertTrue(rows.all { it.cityName == "Mecca" && it.calculationMethodId == "4" })
        // Umm al-Qura: isha 90 minutes after maghrib.
        assertEquals(90, rows[0].ishaMin - rows[0].maghribMin)

        // With the server gone the request cannot succeed; the worker is expected to ask for a
        // retry, which runWorker sees as ENQUEUED after one attempt.
        PrayerTimesServer.stop()
        assertEquals(WorkInfo.State.ENQUEUED, runWorker())
    }
}
