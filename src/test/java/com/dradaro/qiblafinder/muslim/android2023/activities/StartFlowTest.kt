/*
 * Runs the app from its launcher start through onboarding and the notification-permission request
 * to Home. PrayerTimesServer answers on a local port, and system properties point the app's API
 * and web URLs at it. Phone launches and advances the app in simulated time and reports the
 * activities it reached. The test then reads today's times for the selected city and method
 * straight from the same server, and waits until Home's daily list shows exactly those. tearDown
 * destroys the last activity, stops the server and clears both properties.
 */
package com.dradaro.qiblafinder.muslim.android2023.activities

import android.content.pm.PackageManager
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.databinding.DailyItemBinding
import app.databinding.HomeLayoutBinding
import app.prefs.SettingsPrefs
import com.dradaro.qiblafinder.muslim.android2023.PrayerApp
import com.dradaro.qiblafinder.muslim.android2023.R
import com.dradaro.qiblafinder.muslim.android2023.data.room.prayer.PrayerTimesDb
import com.dradaro.qiblafinder.muslim.android2023.ui.city.room.CityDatabase
import com.dradaro.qiblafinder.muslim.android2023.ui.home.HomeFragment
import com.google.gson.JsonParser
import com.gun0912.tedpermission.TedPermissionActivity
import java.net.URL
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import prayerserver.PrayerTimesServer
import res.ViewIds
import start.Phone
import testutil.forgetCachedInterstitial
import testutil.resetViewModelFactory
import testutil.waitUntil

/** The program as README's start runs it (start.Phone), from the launcher, with the stand-in prayer server. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartFlowTest {
    /**
     * The port the server is listening on in this test; serverToday builds its URL from it.
     */
    private var port = 0
    private var phone: Phone? = null

    @After
    fun tearDown() {
        // Destroys the activity still on screen unless the flow already did, so it does not
        // outlive the test.
        phone?.current()?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        PrayerTimesServer.stop()
        // Clearing both URLs keeps later tests in this JVM from reaching the stopped server.
        System.clearProperty("prayer.api.url")
        System.clearProperty("prayer.web.url")
    }

    /** The times of today that the server gives for [city] under [method] (Hanafi asr, the setting's default). */
    private fun serverToday(city: String, method: String): List<String> {
        // Locale.ROOT keeps the date in plain digits whatever the default locale, so the prefix
        // comparison below holds.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(Date())
        val body = URL("http://127.0.0.1:$port/api/prayer-times?calculationMethod=$method&cities=$city&locale=en").readText()
        // Takes the first city of the answer, its HANAFI list, and the day whose date string
        // starts with today; first throws if no day matches.
        val day = JsonParser.parseString(body).asJsonArray[0].asJsonObject.getAsJsonObject("timeData")
            .getAsJsonArray("HANAFI").map { it.asJsonObject }.first { it["date"].asString.startsWith(today) }
        // The order must match the Home list, since the test compares the two lists for equality.
        return listOf("fajr", "sunrise", "dhuhr", "asr", "maghrib", "isha").map { day[it].asString }
    }

    private fun RecyclerView.times(): List<String> {
        // Measuring 1080 px wide with unspecified height lets the list grow to hold all its items,
        // so every position has a view holder and the !! below holds.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        layout(0, 0, 1080, measuredHeight)
        return (0 until (adapter?.itemCount ?: 0)).map {
            DataBindingUtil.getBinding<DailyItemBinding>(findViewHolderForAdapterPosition(it)!!.itemView)!!.timeText.text.toString()
        }
    }

    @Test
    fun fromTheLauncherNextOnEachOnboardingPageReachesHomeWithTheSelectedCitysTimes() {
        // start(0) returns the port the server ended up listening on.
        port = PrayerTimesServer.start(0)
        // Both URLs are set before the application is first needed; the class's LazyApplication
        // setting defers building it until then.
        System.setProperty("prayer.api.url", "http://127.0.0.1:$port/")
        System.setProperty("prayer.web.url", "http://127.0.0.1:$port/")
        val phone = Phone(null).also { phone = it }
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        assertTrue(app is PrayerApp)
        // Earlier tests in this JVM leave their static databases and view-model factory behind.
        thread { CityDatabase.getDatabase(app).clearAllTables(); PrayerTimesDb.getDatabase(app).clearAllTables() }.join()
        resetViewModelFactory()
        forgetCachedInterstitial()

        phone.launch()
        // Advances up to 300 steps of 100 ms, 30 s in all, until the onboarding screen is current;
        // the cast below fails if it never appears.
        repeat(300) { if (phone.current().get() !is OnBoardingActivity) phone.run(Duration.ofMillis(100)) }
        val onboarding = phone.current().get() as OnBoardingActivity
        val next = onboarding.binding.actionButton
        next.performClick()
        phone.run(Duration.ofSeconds(1))
        next.performClick()
        // On the last page Next finishes once the interstitial's countdown has run out.
        phone.run(Duration.ofSeconds(16))
        // Two Next clicks move the pager from page 0 to page 2.
        assertEquals(2, onboarding.binding.pager.currentItem)
        next.performClick()
        phone.run(Duration.ofSeconds(2))
        // MainActivity asks for the notification permission: the permission library's screen says why (its one
        // button goes on), then the system asks and the user allows.
        val asking = phone.current().get()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        phone.run(Duration.ofSeconds(1))
        // The last permission request made by that activity supplies the permissions and request
        // code to answer.
        val request = shadowOf(asking).lastRequestedPermission
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        // Delivers the result by hand, with one PERMISSION_GRANTED entry per requested permission.
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        phone.run(Duration.ofSeconds(2))
        // The permission library's screen counts as reached even though MainActivity is current
        // again afterwards.
        assertEquals(listOf(IntroActivity::class.java, OnBoardingActivity::class.java, MainActivity::class.java, TedPermissionActivity::class.java).map { it.name }, phone.reached())

        val main = phone.current().get() as MainActivity
        assertTrue(main.supportActionBar != null && main.findViewById<Toolbar>(ViewIds.toolbar).isShown)
        assertTrue(main.findViewById<LinearLayout>(ViewIds.middleLayout).childCount > 0)
        val host = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        // The cast fails unless navigation settled on HomeFragment.
        val home = host.childFragmentManager.primaryNavigationFragment as HomeFragment
        val binding = DataBindingUtil.getBinding<HomeLayoutBinding>(home.requireView())!!
        val prefs = SettingsPrefs(app)
        // City and method may not be stored yet when Home opens, so waitUntil polls for them.
        waitUntil("a selected city and method") { prefs.curCityModel != null && prefs.allCalculationMethods != null }
        // single fails unless exactly one calculation method is marked as selected.
        val method = prefs.allCalculationMethods!!.single { it.isCalculationSelected }.calculationMethodId
        val times = serverToday(prefs.curCityModel!!.id, method)
        // Polls until the list shows the same six times, in the same order, as the server's
        // answer.
        waitUntil("Home's times") { binding.recyclerDaily.times() == times }
        assertEquals(prefs.curCityModel!!.cityName, binding.textCity.text.toString())
    }
}
