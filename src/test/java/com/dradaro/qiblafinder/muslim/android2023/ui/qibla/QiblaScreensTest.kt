/*
 * Drives the Qibla screen and Home's mini compass inside MainActivity by sending rotation-vector
 * events through Robolectric's SensorManager shadow, then reads the rotations of the dial and the
 * Kaaba pointer. Before each test the city list is replaced with New York alone, so the bearing
 * shown is New York's. The dial turns by minus the heading, and the pointer by the bearing, 59,
 * minus the heading. Other tests cover the missing-sensor toast, the compass info dialog and a
 * locked design that a rewarded ad unlocks. MaxRewardedAd's listeners are reached by reflection so
 * that the test can deliver the reward.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.qibla

import android.app.Application
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.ads.ExitDialogFragment
import app.databinding.HomeLayoutBinding
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.dradaro.qiblafinder.muslim.android2023.R
import com.dradaro.qiblafinder.muslim.android2023.ui.city.room.CityDatabase
import com.dradaro.qiblafinder.muslim.android2023.ui.city.room.CityModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import testutil.MainScreen
import testutil.waitUntil
import viewmodel.QiblaViewModel
import kotlin.concurrent.thread
import kotlin.math.sin

/** The Qibla screen, its designs and Home's mini compass in MainActivity, reached as the app reaches them. */
@RunWith(RobolectricTestRunner::class)
class QiblaScreensTest {
    @After
    fun closeMain() = MainScreen.closeAll()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val sensors get() = app.getSystemService(SensorManager::class.java)

    @Before
    fun selectNewYork() {
        // The city list is shared by every test of the JVM: replace it with one city, which is then the selected one.
        val newYork = CityModel("ny", "US", "United States", false, 40.7128, -74.006, "New York", 58.5, true, "")
        // Inserted on a joined worker thread, because Room rejects queries on the main thread.
        thread { CityDatabase.getDatabase(app).getCityDao().insertCities(listOf(newYork)) }.join()
    }

    /**
     * MainActivity with a display-bound context, as on a device: the compasses read the display's rotation,
     * which Robolectric gives only to such activities.
     */
    private fun mainScreen(): MainScreen {
        System.setProperty("robolectric.createActivityContexts", "true")
        try {
            return MainScreen()
        } finally {
            // Cleared in finally, so screens created later in this JVM get the default contexts.
            System.clearProperty("robolectric.createActivityContexts")
        }
    }

    /**
     * Without this sensor, opening the Qibla screen gives the sensor-error toast, as the third
     * test checks.
     */
    private fun addRotationSensor() = shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR))

    /** A phone lying flat, turned clockwise from north by the given angle. */
    private fun turnTo(degrees: Double) = shadowOf(sensors).sendSensorEventToListeners(
        SensorEventBuilder.newBuilder(
            sensors.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR),
            floatArrayOf(0f, 0f, sin(Math.toRadians(-degrees / 2)).toFloat())
        ).build()
    )

    /** Runs the main looper until the shown screen's [label] reads [text] (the city comes from Room's thread). */
    private fun MainScreen.awaitText(text: String, label: (View) -> TextView): View {
        waitUntil(text) { label(current.requireView()).text.toString() == text }
        return current.requireView()
    }

    @Test
    fun homesCompassOpensTheQiblaScreenWhichShowsTheCitysBearingAndTurnsWithTheHeading() {
        addRotationSensor()
        val s = mainScreen()
        // Tapping Home's compass navigates to QiblaFragment.
        s.current.requireView().findViewById<View>(R.id.compass_view).performClick()
        s.idle()
        assertTrue(s.current is QiblaFragment)
        val view = s.awaitText("New York, United States") { it.findViewById(R.id.degreesText) }
        val dial = view.findViewById<View>(R.id.cardImage)
        val kaaba = view.findViewById<View>(R.id.selectImage)

        turnTo(30.0)
        assertEquals("59.0\u00BA", view.findViewById<TextView>(R.id.distanceText).text.toString())
        // At heading 30 the dial turns -30 and the pointer turns 59 - 30 = 29; at 90 these become
        // -90 and 59 - 90 = -31.
        assertEquals(-30f, dial.rotation, 0.01f)
        assertEquals(29f, kaaba.rotation, 0.01f)

        turnTo(90.0)
        assertEquals(-90f, dial.rotation, 0.01f)
        assertEquals(-31f, kaaba.rotation, 0.01f)
    }

    @Test
    fun homesMiniCompassShowsTheSameBearingForTheHeading() {
        addRotationSensor()
        val s = mainScreen()
        val home = s.awaitText("New York") { DataBindingUtil.getBinding<HomeLayoutBinding>(it)!!.textCity }
        turnTo(30.0)
        val compass = home.findViewById<View>(R.id.compass_view)
        assertEquals(-30f, compass.findViewById<View>(R.id.cardImage).rotation, 0.01f)
        assertEquals(29f, compass.findViewById<View>(R.id.selectImage).rotation, 0.01f)
    }

    @Test
    fun deviceWithoutRotationSensorGetsTheSensorErrorToast() {
        // No rotation sensor is added in this test.
        MainScreen().open(R.id.qiblaFragment)
        assertEquals(app.getString(R.string.sensor_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun menuOpensTheCompassInfo() {
        val s = MainScreen()
        s.open(R.id.qiblaFragment)
        shadowOf(s.activity).clickMenuItem(R.id.compassInfoItem)
        s.idle()
        // The info dialog is a child of the host fragment, not of the activity.
        assertTrue(s.host.childFragmentManager.fragments.any { it is CalibrateDialogFragment })
    }

    @Test
    fun lockedDesignPassesTheRewardGateAndThenStaysChosen() {
        val s = MainScreen()
        s.open(R.id.qiblaFragment)
        shadowOf(s.activity).clickMenuItem(R.id.compassDesignsItem)
        s.idle()
        val rows = s.current.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val choose = { position: Int ->
            rows.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            s.idle()
        }
        val styles = ViewModelProvider(s.activity)[QiblaViewModel::class.java]
        // The ExitDialogFragment currently added to the activity, or null; more than one also
        // gives null.
        val prompt = { s.activity.supportFragmentManager.fragments.filterIsInstance<ExitDialogFragment>().singleOrNull() }

        // Position 1 is locked, so choosing it shows the prompt; its confirm asks for a rewarded
        // ad.
        choose(1)
        prompt()!!.requireView().findViewById<View>(R.id.confirm).performClick()
        s.idle()
        // The ad network had no ad yet: not granted, the free design stays.
        assertEquals(1, styles.selectedStyleId.value)
        // Then an ad comes and the user watches it to its end.
        rewardedAdListeners().forEach { it.onUserRewarded(FakeAd, FakeReward) }
        s.idle()
        assertEquals(2, styles.selectedStyleId.value)

        // Position 0 maps to style 1 and position 1 to style 2; once unlocked, position 1 is
        // chosen again without a prompt.
        choose(0)
        assertEquals(1, styles.selectedStyleId.value)
        choose(1)
        assertEquals(null, prompt())
        assertEquals(2, styles.selectedStyleId.value)
    }

    /** The listeners that the ad SDK stand-in holds for its rewarded ads. */
    private fun rewardedAdListeners(): List<MaxRewardedAdListener> {
        val instances = MaxRewardedAd::class.java.getDeclaredField("INSTANCES").apply { isAccessible = true }
        val listener = MaxRewardedAd::class.java.getDeclaredField("listener").apply { isAccessible = true }
        // get(null) reads the static INSTANCES map; listeners that were never set are dropped.
        return (instances.get(null) as Map<*, *>).values.mapNotNull { listener.get(it) as MaxRewardedAdListener? }
    }

    /**
     * Only the network name and revenue are given; onUserRewarded receives this object.
     */
    private object FakeAd : MaxAd {
        override fun getNetworkName() = "test"
        override fun getRevenue() = 0.0
    }

    /**
     * The reward handed to onUserRewarded: label "design", amount 1.
     */
    private object FakeReward : MaxReward {
        override fun getLabel() = "design"
        override fun getAmount() = 1
    }
}
