package com.dradaro.qiblafinder.muslim.android2023.ui.home

import android.app.Application
import android.os.SystemClock
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.databinding.CitySearchBinding
import app.databinding.DailyItemBinding
import app.databinding.HomeLayoutBinding
import app.util.HijriDateFormatter
import com.dradaro.qiblafinder.muslim.android2023.R
import com.dradaro.qiblafinder.muslim.android2023.data.room.prayer.PrayerTimesDb
import com.dradaro.qiblafinder.muslim.android2023.ui.city.CityFragment
import com.dradaro.qiblafinder.muslim.android2023.ui.city.room.CityDatabase
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URL
import kotlin.concurrent.thread
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prayerserver.PrayerTimesServer
import testutil.MainScreen

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private var port = 0

    @Before
    fun setUp() {
        // DateUtils.isToday, which Home and Daily use, reads Robolectric's clock: it starts in 1970.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        port = PrayerTimesServer.start(0)
        System.setProperty("prayer.api.url", "http://127.0.0.1:$port/")
        System.setProperty("prayer.web.url", "http://127.0.0.1:$port/")
        thread { CityDatabase.getDatabase(app).clearAllTables(); PrayerTimesDb.getDatabase(app).clearAllTables() }.join()
    }

    @After
    fun tearDown() {
        PrayerTimesServer.stop()
        System.clearProperty("prayer.api.url")
        System.clearProperty("prayer.web.url")
    }

    /** Runs the main looper until [done] holds (network, Room and the 300 ms city move take real time). */
    private fun MainScreen.waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun RecyclerView.rows(): List<View> {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        layout(0, 0, 1080, measuredHeight)
        return (0 until (adapter?.itemCount ?: 0)).map { findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /** Today's day of [city] as the server computes it for [method] (Hanafi asr, the setting's default). */
    private fun serverToday(city: String, method: String): JsonObject {
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(Date())
        val body = URL("http://127.0.0.1:$port/api/prayer-times?calculationMethod=$method&cities=$city&locale=en").readText()
        return JsonParser.parseString(body).asJsonArray[0].asJsonObject.getAsJsonObject("timeData")
            .getAsJsonArray("HANAFI").map { it.asJsonObject }.first { it["date"].asString.startsWith(today) }
    }

    private fun homeTimes(binding: HomeLayoutBinding) = binding.recyclerDaily.rows()
        .map { DataBindingUtil.getBinding<DailyItemBinding>(it)!!.timeText.text.toString() }

    @Test
    fun cityChosenOnTheCityScreenGivesHomeItsTimesCountdownAndDates() {
        val s = MainScreen()
        val home = s.current as HomeFragment
        var binding = DataBindingUtil.getBinding<HomeLayoutBinding>(home.requireView())!!
        assertEquals("Abdussamed", binding.layoutAudio.textReciter.text.toString())
        assertTrue(binding.recyclerCategories.adapter is app.home2.HomeCategoryAdapter)

        binding.textCity.performClick()
        s.idle()
        val city = s.current as CityFragment
        val cityBinding = DataBindingUtil.getBinding<CitySearchBinding>(city.requireView())!!
        cityBinding.searchInput.setText("lond")
        s.waitFor("search results") { cityBinding.searchResults.adapter!!.itemCount == 1 }
        cityBinding.searchResults.rows()[0].performClick()
        s.waitFor("London's times stored") {
            PrayerTimesDb.getDatabase(app).getPrayerTimesDao().let { dao ->
                kotlinx.coroutines.runBlocking { dao.getAll().first() }
            }?.any { it.cityId == "london" } == true
        }

        s.activity.onSupportNavigateUp()
        s.idle()
        binding = DataBindingUtil.getBinding(s.current.requireView())!!
        val day = serverToday("london", "1")
        s.waitFor("Home's rows") { homeTimes(binding).size == 6 }
        assertEquals(listOf("fajr", "sunrise", "dhuhr", "asr", "maghrib", "isha").map { day[it].asString }, homeTimes(binding))
        assertEquals("London", binding.textCity.text.toString())
        assertTrue(binding.textTime.text.matches(Regex("\\d\\d:\\d\\d")))
        assertTrue(binding.textNextPrayer.text.startsWith(app.getString(R.string.next_prayer)))
        assertEquals(HijriDateFormatter.getCurrentHijriDate(), binding.countdownText.text.toString())
    }
}
