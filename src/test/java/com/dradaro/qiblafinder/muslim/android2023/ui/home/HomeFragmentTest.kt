/*
 * Runs MainActivity's home, city, calculation, daily and monthly screens against a local
 * PrayerTimesServer. Each test compares what a screen shows with what the server returns for the
 * same request. setUp points both URL properties at that server and empties both Room databases,
 * so each test starts with no city and no times. tearDown closes every MainScreen, stops the
 * server and clears the properties. Tests either let the first start fetch the server's default
 * city, Istanbul, or call storeLondon to preload London through the same API. Data arrives on
 * background threads, so checks go through waitUntil, and rows() lays out a RecyclerView so that
 * every adapter position has a bound view to read.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.home

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import api.mapper.PrayerTimesDbMapper
import api.viewmodel.ApiServiceFactory
import app.databinding.CitySearchBinding
import app.databinding.DailyItemBinding
import app.databinding.HomeFragmentBinding
import app.databinding.HomeLayoutBinding
import app.databinding.PrayerCardBinding
import app.databinding.PrayerListBinding
import app.home2.HomeCategoryAdapter
import app.prefs.SettingsPrefs
import app.util.HijriDateFormatter
import com.dradaro.qiblafinder.muslim.android2023.R
import com.dradaro.qiblafinder.muslim.android2023.data.room.prayer.PrayerTimesDb
import com.dradaro.qiblafinder.muslim.android2023.ui.city.CityFragment
import com.dradaro.qiblafinder.muslim.android2023.ui.city.room.CityDatabase
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URL
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import kotlin.concurrent.thread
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
import testutil.MainScreen
import testutil.waitUntil

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private var port = 0

    @Before
    fun setUp() {
        // DateUtils.isToday, which Home and Daily use, reads Robolectric's clock: it starts in 1970.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        // Given 0, start returns the port it listens on; the URL properties, storeLondon's API and
        // serverToday all use that port.
        port = PrayerTimesServer.start(0)
        System.setProperty("prayer.api.url", "http://127.0.0.1:$port/")
        System.setProperty("prayer.web.url", "http://127.0.0.1:$port/")
        // Runs on a worker thread joined at once, because Room rejects queries on the main thread
        // unless they are explicitly allowed.
        thread { CityDatabase.getDatabase(app).clearAllTables(); PrayerTimesDb.getDatabase(app).clearAllTables() }.join()
    }

    private val screens = mutableListOf<MainScreen>()

    /**
     * Every screen is recorded so that tearDown closes it even after a failed assertion.
     */
    private fun mainScreen() = MainScreen().also { screens += it }

    @After
    fun tearDown() {
        screens.forEach { it.close() }
        PrayerTimesServer.stop()
        System.clearProperty("prayer.api.url")
        System.clearProperty("prayer.web.url")
    }

    private fun RecyclerView.rows(): List<View> {
        // Exactly 1080 wide with unspecified height, so the list grows to fit all its rows and
        // layout binds every position; !! below fails if a position still had no holder.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        layout(0, 0, 1080, measuredHeight)
        return (0 until (adapter?.itemCount ?: 0)).map { findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /** Today's day of [city] as the server computes it for [method] (Hanafi asr, the setting's default). */
    private fun serverToday(city: String, method: String): JsonObject {
        // Today's date in the JVM's time zone, as yyyy-MM-dd with Locale.ROOT, is matched against
        // the start of each day's date string.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(Date())
        val body = URL("http://127.0.0.1:$port/api/prayer-times?calculationMethod=$method&cities=$city&locale=en").readText()
        return JsonParser.parseString(body).asJsonArray[0].asJsonObject.getAsJsonObject("timeData")
            .getAsJsonArray("HANAFI").map { it.asJsonObject }.first { it["date"].asString.startsWith(today) }
    }

    private val prayers = listOf("fajr", "sunrise", "dhuhr", "asr", "maghrib", "isha")

    /**
     * Takes the first emission of the DAO's flow and turns a null into an empty list.
     */
    private fun stored() = runBlocking { PrayerTimesDb.getDatabase(app).getPrayerTimesDao().getAll().first() }.orEmpty()

    /** Every text under [view], depth first. */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** What the app holds once London is chosen: the server's methods, London, and its month under [method]. */
    private fun storeLondon(method: String) {
        val api = ApiServiceFactory.createApi(app, useWeb = false)
        val prefs = SettingsPrefs(app)
        var failure: Throwable? = null
        // Retrofit's execute and Room both block, so the work runs on a worker thread. A failure
        // there is captured and rethrown on the test thread after join; otherwise it would not
        // fail the test.
        thread {
            runCatching {
                prefs.allCalculationMethods = api.getCalculationMethods("en").execute().body()
                // The search must return exactly one London, or single() throws.
                val london = api.searchCities("london", "en").execute().body()!!.single()
                prefs.curCityModel = london
                val month = api.getPrayerTimes(method, "london", "en").execute().body()!!.single()
                CityDatabase.getDatabase(app).getCityDao().insertCities(listOf(london))
                // The month's rows are mapped with the prefs, city and method, so they carry the
                // method id that later tests filter on.
                PrayerTimesDb.getDatabase(app).getPrayerTimesDao().insertAll(PrayerTimesDbMapper.toDbModels(prefs, month, london, method)!!)
            }.onFailure { failure = it }
        }.join()
        failure?.let { throw it }
    }

    /**
     * Reads each daily row's time in adapter order, which the tests compare with prayers mapped
     * through the server's day.
     */
    private fun homeTimes(binding: HomeLayoutBinding) = binding.recyclerDaily.rows()
        .map { DataBindingUtil.getBinding<DailyItemBinding>(it)!!.timeText.text.toString() }

    @Test
    fun cityChosenOnTheCityScreenGivesHomeItsTimesCountdownAndDates() {
        val s = mainScreen()
        val home = s.current as HomeFragment
        var binding = DataBindingUtil.getBinding<HomeLayoutBinding>(home.requireView())!!
        assertEquals("Abdussamed", binding.layoutAudio.textReciter.text.toString())
        assertTrue(binding.recyclerCategories.adapter is HomeCategoryAdapter)
        // The first start stores the server's default city first, as a user sees it before choosing another.
        waitUntil("Istanbul's times stored") { stored().any { it.cityId == "istanbul" } }

        // Tapping the city label navigates to CityFragment; "lond" must match exactly one result
        // before it is chosen.
        binding.textCity.performClick()
        s.idle()
        val city = s.current as CityFragment
        val cityBinding = DataBindingUtil.getBinding<CitySearchBinding>(city.requireView())!!
        cityBinding.searchInput.setText("lond")
        waitUntil("search results") { cityBinding.searchResults.adapter!!.itemCount == 1 }
        cityBinding.searchResults.rows()[0].performClick()
        waitUntil("London's times stored") { stored().any { it.cityId == "london" } }

        s.activity.onSupportNavigateUp()
        s.idle()
        // Home's view is created again after navigating up, so the binding is fetched anew.
        binding = DataBindingUtil.getBinding(s.current.requireView())!!
        val day = serverToday("london", "1")
        waitUntil("Home's rows") { homeTimes(binding) == prayers.map { day[it].asString } }
        assertEquals("London", binding.textCity.text.toString())
        assertTrue(binding.textTime.text.matches(Regex("\\d\\d:\\d\\d")))
        assertTrue(binding.textNextPrayer.text.startsWith(app.getString(R.string.next_prayer)))
        // countdownText is expected to show the current Hijri date, not a countdown.
        assertEquals(HijriDateFormatter.getCurrentHijriDate(), binding.countdownText.text.toString())
        // The ongoing notification shows the stored day.
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Reads the notification posted under ID 190463 and inflates its content view to read its
        // texts.
        val notification = shadowOf(manager).getNotification(190463).contentView.apply(app, FrameLayout(app))
        assertEquals(day["fajr"].asString, notification.findViewById<TextView>(R.id.fajrTimeView).text.toString())
        assertTrue(notification.findViewById<TextView>(R.id.cityView).text.startsWith("London"))
    }

    @Test
    fun firstStartStoresTheServersDefaultCityAndMethodsAndShowsItsTimes() {
        val s = mainScreen()
        waitUntil("Istanbul's times stored") { stored().any { it.cityId == "istanbul" } }
        val home = DataBindingUtil.getBinding<HomeLayoutBinding>(s.current.requireView())!!
        val day = serverToday("istanbul", "1")
        waitUntil("Home's rows") { homeTimes(home) == prayers.map { day[it].asString } }
        assertEquals("Istanbul", home.textCity.text.toString())
        // Exactly one stored method must be selected, and it must be method 1.
        assertEquals("1", SettingsPrefs(app).allCalculationMethods!!.single { it.isCalculationSelected }.calculationMethodId)
    }

    @Test
    fun anotherCalculationMethodChangesTheTimes() {
        storeLondon("1")
        val s = mainScreen()
        val calculation = DataBindingUtil.getBinding<HomeFragmentBinding>(s.open(R.id.calculationFragment).requireView())!!
        // The server's method list is expected to have six entries.
        waitUntil("methods") { calculation.prayerList.adapter!!.itemCount == 6 }
        // The second method: the Egyptian authority.
        calculation.prayerList.rows()[1].performClick()
        // Waits until every stored row carries method 2, so that no rows of method 1 remain.
        waitUntil("method 2's times stored") { stored().let { it.isNotEmpty() && it.all { row -> row.calculationMethodId == "2" } } }

        // After a choice the label shows the save text; tapping it returns to Home.
        assertEquals(app.getString(R.string.debug_settings_save), calculation.cityLabel.text.toString())
        calculation.cityLabel.performClick()
        s.idle()
        val home = DataBindingUtil.getBinding<HomeLayoutBinding>(s.current.requireView())!!
        val egyptian = serverToday("london", "2")
        waitUntil("Home's rows") { homeTimes(home) == prayers.map { egyptian[it].asString } }
        // Method 2's fajr minute comes before method 1's, so the rows compared above really differ
        // from the ones stored for method 1.
        assertTrue(egyptian["fajrMin"].asInt < serverToday("london", "1")["fajrMin"].asInt)
    }

    @Test
    fun dailyShowsTodaysTimesOfTheStoredCity() {
        storeLondon("1")
        val s = mainScreen()
        val daily = DataBindingUtil.getBinding<PrayerCardBinding>(s.open(R.id.dailyPrayerTimesFragment).requireView())!!
        val day = serverToday("london", "1")
        waitUntil("Daily's rows") {
            daily.prayerList.rows().map { DataBindingUtil.getBinding<DailyItemBinding>(it)!!.timeText.text.toString() } ==
                prayers.map { day[it].asString }
        }
        assertEquals("London", daily.dateText.text.toString())
    }

    @Test
    fun monthlyShowsEveryStoredDay() {
        storeLondon("1")
        val s = mainScreen()
        val monthly = DataBindingUtil.getBinding<PrayerListBinding>(s.open(R.id.monthlyPrayerTimesFragment).requireView())!!
        // storeLondon has already joined, so this read holds every stored day.
        val days = stored()
        waitUntil("Monthly's rows") { monthly.listView.adapter!!.itemCount == days.size }
        val first = texts(monthly.listView.rows()[0])
        // The first row must contain the first stored day's five prayer times; sunrise is not
        // checked.
        assertTrue(first.containsAll(listOf(days[0].fajr, days[0].dhuhr, days[0].asr, days[0].maghrib, days[0].isha)))
    }

    @Test
    fun searchThatFindsNothingShowsAnEmptyList() {
        val s = mainScreen()
        val city = DataBindingUtil.getBinding<CitySearchBinding>(s.open(R.id.cityFragment).requireView())!!
        city.searchInput.setText("lond")
        waitUntil("a match") { city.searchResults.adapter!!.itemCount == 1 }
        city.searchInput.setText("zzz")
        waitUntil("no match") { city.searchResults.adapter!!.itemCount == 0 }
        // The results list stays visible even when the search finds nothing.
        assertEquals(View.VISIBLE, city.searchResults.visibility)
    }

    @Test
    fun aCityMovedByAddingOrDraggingKeepsItsPlaceWhenTheRowsRebind() {
        val s = mainScreen()
        waitUntil("Istanbul's times stored") { stored().any { it.cityId == "istanbul" } }
        val city = DataBindingUtil.getBinding<CitySearchBinding>(s.open(R.id.cityFragment).requireView())!!
        city.searchInput.setText("lond")
        waitUntil("search results") { city.searchResults.adapter!!.itemCount == 1 }
        city.searchResults.rows()[0].performClick()
        // Every row is bound again from the adapter, as scrolling back to it does.
        fun topCity(): String {
            city.cityList.adapter!!.notifyDataSetChanged()
            return texts(city.cityList.rows()[0])[0]
        }
        // The added city moves to the top 300 ms after the tap; the clock runs slowly so that it is stored first.
        val end = System.currentTimeMillis() + 10_000
        while (topCity() != "London" && System.currentTimeMillis() < end) {
            // Each round advances the main looper by only 1 ms of its clock and then sleeps 10 ms,
            // so the 300 ms delay takes at least about 3 s of real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
            Thread.sleep(10)
        }
        assertEquals("London", topCity())

        // The city list must carry exactly one ItemTouchHelper among its item decorations.
        val helper = (0 until city.cityList.itemDecorationCount).map { city.cityList.getItemDecorationAt(it) }
            .filterIsInstance<ItemTouchHelper>().single()
        // Reads ItemTouchHelper's private mCallback field by reflection, so the test can call the
        // drag callback directly.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }
            .get(helper) as ItemTouchHelper.Callback
        // Moves the row at position 0 onto position 1, as a drag would do.
        callback.onMove(city.cityList, city.cityList.findViewHolderForAdapterPosition(0)!!, city.cityList.findViewHolderForAdapterPosition(1)!!)
        waitUntil("London dragged down") { topCity() != "London" }
        assertEquals("London", texts(city.cityList.rows()[1])[0])
    }
}
