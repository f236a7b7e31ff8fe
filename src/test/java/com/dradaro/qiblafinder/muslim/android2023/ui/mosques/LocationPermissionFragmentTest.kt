/*
 * Shows LocationPermissionFragment on a bare AppCompatActivity and checks both of its forms. With
 * isPermissionGranted false, the row titled enable_gps opens the location settings. With true, the
 * row titled get_permission opens the app's details page. The listener appends each callback to
 * events in the order received, so the assertions check both which callbacks ran and their order.
 * shown() idles the main looper so the show transaction commits and the fragment can be found by
 * "permission_tag".
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.mosques

import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dradaro.qiblafinder.muslim.android2023.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationPermissionFragmentTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val events = mutableListOf<String>()
    private val listener = object : LocationPermissionFragment.PermissionDialogListener {
        override fun onDismissed() {
            events.add("dismissed")
        }

        override fun onSettingsRequested() {
            events.add("settings")
        }
    }

    private fun shown(isPermissionGranted: Boolean): LocationPermissionFragment {
        LocationPermissionFragment.show(activity, isPermissionGranted, listener)
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag("permission_tag") as LocationPermissionFragment
    }

    @Test
    fun withLocationOffTheActionOpensTheLocationSettings() {
        val dialog = shown(isPermissionGranted = false)
        val view = dialog.requireView()
        assertEquals(activity.getString(R.string.enable_gps), view.findViewById<TextView>(R.id.rowTitle)!!.text.toString())
        // imageEnd is the action: it reports "settings" to the listener and then starts the
        // settings screen.
        view.findViewById<android.view.View>(R.id.imageEnd)!!.performClick()
        assertEquals(listOf("settings"), events)
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun withoutPermissionTheActionOpensTheAppSettingsAndDismissTellsTheListener() {
        var dialog = shown(isPermissionGranted = true)
        assertEquals(activity.getString(R.string.get_permission),
            dialog.requireView().findViewById<TextView>(R.id.rowTitle)!!.text.toString())
        dialog.requireView().findViewById<android.view.View>(R.id.imageEnd)!!.performClick()
        // This started activity is read from the application's shadow, while the first test reads
        // it from the activity's.
        val started = shadowOf(activity.application).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.action)
        // The data is a package: URI naming this app, the form the app-details settings screen
        // takes.
        assertEquals("package:" + activity.packageName, started.dataString)

        // The fragment is shown again, this time to test dismissal; events still holds the earlier
        // "settings".
        dialog = shown(isPermissionGranted = true)
        dialog.requireView().findViewById<android.view.View>(R.id.imageStart)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("settings", "dismissed"), events)
        // Dismissing through imageStart removes the fragment and reports "dismissed".
        assertNull(activity.supportFragmentManager.findFragmentByTag("permission_tag"))
    }
}
