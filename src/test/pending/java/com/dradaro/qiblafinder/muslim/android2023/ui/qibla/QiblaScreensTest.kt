package com.dradaro.qiblafinder.muslim.android2023.ui.qibla

import android.app.Application
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.ads.ExitDialogFragment
import app.ads.loadRewarded
import app.ads2.startRemoteConfig
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import androidx.test.core.app.ApplicationProvider
import com.dradaro.qiblafinder.muslim.android2023.R
import com.dradaro.qiblafinder.muslim.android2023.activities.MainActivity
import com.dradaro.qiblafinder.muslim.android2023.ui.city.room.CityDatabase
import com.dradaro.qiblafinder.muslim.android2023.ui.city.room.CityModel
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowToast
import kotlin.concurrent.thread
import kotlin.math.sin
import viewmodel.QiblaViewModel

@RunWith(RobolectricTestRunner::class)
class QiblaScreensTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val sensorManager get() = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    /** A screen of the app's graph, in the activity that hosts the app's screens. */
    private fun open(destination: Int = R.id.qiblaFragment): Pair<MainActivity, NavHostFragment> {
        // The screen reads the display's rotation, which Robolectric gives only to activities with a
        // display-bound context, as on a device.
        System.setProperty("robolectric.createActivityContexts", "true")
        val activity = try {
            Robolectric.buildActivity(MainActivity::class.java).setup().get()
        } finally {
            System.clearProperty("robolectric.createActivityContexts")
        }
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host)
            .setPrimaryNavigationFragment(host).commitNow()
        host.navController.graph = host.navController.navInflater.inflate(R.xml.main_graph)
            .apply { setStartDestination(destination) }
        shadowOf(Looper.getMainLooper()).idle()
        return activity to host
    }

    /** A phone lying flat, turned clockwise from north by the given angle. */
    private fun headingEvent(degrees: Double) = SensorEventBuilder.newBuilder(
        sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR),
        floatArrayOf(0f, 0f, sin(Math.toRadians(-degrees / 2)).toFloat())
    ).build()

    @Test
    fun showsTheSelectedCitysQiblaAndTurnsWithTheHeading() {
        val newYork = CityModel("ny", "US", "United States", false, 40.7128, -74.006, "New York", 58.5, true, "")
        thread { CityDatabase.getDatabase(app).getCityDao().addCity(newYork) }.join()
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR))
        val view = open().second.childFragmentManager.primaryNavigationFragment!!.requireView()
        val text = { id: Int -> view.findViewById<TextView>(id)!!.text.toString() }
        val end = System.currentTimeMillis() + 10_000
        while (text(R.id.cityText).isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("New York, United States", text(R.id.degreesText))

        shadowOf(sensorManager).sendSensorEventToListeners(headingEvent(30.0))
        assertEquals("59.0\u00BA", text(R.id.distanceText))
        assertEquals(-30f, view.findViewById<View>(R.id.cardImage)!!.rotation, 0.01f)
        assertEquals(29f, view.findViewById<View>(R.id.selectImage)!!.rotation, 0.01f)

        shadowOf(sensorManager).sendSensorEventToListeners(headingEvent(90.0))
        assertEquals(-90f, view.findViewById<View>(R.id.cardImage)!!.rotation, 0.01f)
        assertEquals(-31f, view.findViewById<View>(R.id.selectImage)!!.rotation, 0.01f)
    }

    @Test
    fun deviceWithoutRotationSensorGetsTheSensorErrorToast() {
        open()
        assertEquals(app.getString(R.string.sensor_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun menuOpensTheCompassInfo() {
        FirebaseApp.clearInstancesForTest()
        FirebaseApp.initializeApp(app)
        val (activity, host) = open()
        shadowOf(activity).clickMenuItem(R.id.compassInfoItem)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.childFragmentManager.fragments.any { it is CalibrateDialogFragment })
    }

    @Test
    fun lockedDesignPassesTheRewardGateAndThenStaysChosen() {
        startRemoteConfig(app)
        val (activity, host) = open(R.id.compassSettingsFragment)
        activity.loadRewarded()
        val rows = host.childFragmentManager.primaryNavigationFragment!!.requireView()
            .findViewById<RecyclerView>(R.id.recyclerView)!!
        val choose = { position: Int ->
            rows.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        val styles = ViewModelProvider(activity)[QiblaViewModel::class.java]
        val prompt = { activity.supportFragmentManager.fragments.filterIsInstance<ExitDialogFragment>().singleOrNull() }

        choose(1)
        prompt()!!.requireView().findViewById<View>(R.id.confirm)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The ad network had no ad yet: not granted, the free design stays.
        assertEquals(1, styles.selectedStyleId.value)
        // Then an ad comes and the user watches it to its end.
        rewardedAdListeners().forEach { it.onUserRewarded(FakeAd, FakeReward) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, styles.selectedStyleId.value)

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
        return (instances.get(null) as Map<*, *>).values.mapNotNull { listener.get(it) as MaxRewardedAdListener? }
    }

    private object FakeAd : MaxAd {
        override fun getNetworkName() = "test"
        override fun getRevenue() = 0.0
    }

    private object FakeReward : MaxReward {
        override fun getLabel() = "design"
        override fun getAmount() = 1
    }
}
