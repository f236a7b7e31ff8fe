/*
 * Shows a Qibla compass that turns with the device. onViewCreated binds the view, observes the
 * selected city for coordinates and the selected style for the compass look, gets the
 * SensorManager and adds the menu. onResume registers for rotation-vector events and onPause
 * unregisters. Each event passes through onSensorChanged to updateCompass, which combines the
 * azimuth with the Qibla bearing for the stored coordinates.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.qibla

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Display
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.Surface
import android.view.View
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.dradaro.qiblafinder.muslim.android2023.activities.MainActivity
import com.dradaro.qiblafinder.muslim.android2023.ui.city.room.CityViewModel
import com.dradaro.qiblafinder.muslim.android2023.ui.qibla.helper.AzimuthCalculator
import com.dradaro.qiblafinder.muslim.android2023.ui.qibla.helper.QiblaCalculator
import com.dradaro.qiblafinder.muslim.android2023.ui.qibla.helper.Rotation
import com.dradaro.qiblafinder.muslim.android2023.ui.qibla.helper.RotationVector
import app.databinding.QiblaBinding
import app.util.runIfDestinationMatches
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import res.AppStrings
import res.LayoutIds
import res.MenuIds
import res.ViewIds
import app.tracking.showToast
import viewmodel.QiblaViewModel
import kotlin.math.abs

class QiblaFragment : Fragment(LayoutIds.fragmentQibla), SensorEventListener {
    private lateinit var binding: QiblaBinding
    /**
     * Set in onViewCreated, and used by registerSensor in onResume and by onPause, so the view
     * must be created first.
     */
    private lateinit var sm: SensorManager

    /**
     * Activity-scoped, so it is shared with other fragments of the same activity.
     */
    private val styleViewModel: QiblaViewModel by activityViewModels()

    private val cityViewModel: CityViewModel by viewModels()


    /**
     * Both stay 0.0 until the city observer delivers a non-null city, and every bearing is
     * computed from 0.0, 0.0 until then.
     */
    private var latitude = 0.00
    private var longitude = 0.00

    /**
     * A missing rotation-vector sensor and a refused registration both end in a toast with no
     * compass updates. FASTEST asks for events as often as the hardware gives them, and each event
     * redraws the compass.
     */
    private fun registerSensor() {
        val sensor = sm.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)

        if (sensor == null) {
            showSensorError()
            return
        }

        if (sm.registerListener(
                this,
                sensor,
                SensorManager.SENSOR_DELAY_FASTEST
            ).not()
        ) {
            showSensorError()
        }
    }

    /**
     * From API 30 the display comes from the context, and before that from the activity's window
     * manager. Either path yields null when the fragment is detached.
     */
    private fun getCurrentDisplay(): Display? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context?.display
        } else {
            @Suppress("DEPRECATION")
            (activity?.windowManager?.defaultDisplay)
        }
    }

    private fun getDisplayRotation(): Rotation {
        // A null display gives a null rotation. That falls into else and is treated as ROTATION_0,
        // as is any unknown value.
        return getCurrentDisplay()?.rotation.run {
            when {
                this == Surface.ROTATION_90 -> Rotation.ROTATION_90
                this == Surface.ROTATION_180 -> Rotation.ROTATION_180
                this == Surface.ROTATION_270 -> Rotation.ROTATION_270
                else -> Rotation.ROTATION_0
            }
        }
    }

    private fun setupMenu() {
        val menuHost: MenuHost = requireActivity()
        // The provider is tied to the view lifecycle at RESUMED, so the items show only while this
        // view is resumed and the provider goes away with the view.
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                runIfDestinationMatches(ViewIds.qiblaFragment) {
                    when (menuItem.itemId) {
                        ViewIds.compassInfoItem -> {
                            Firebase.analytics.logEvent("compass_info", null)
                            findNavController().navigate(
                                QiblaDirections.getCompassInfoDirection()
                            )
                        }

                        ViewIds.compassDesignsItem -> {
                            Firebase.analytics.logEvent("compass_designs", null)
                            findNavController().navigate(
                                QiblaDirections.getCompassDesignsDirection()
                            )
                        }
                    }
                }
                return false
            }

            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(MenuIds.qiblaMenu, menu)
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = QiblaBinding.bind(view)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.qiblaModel = styleViewModel
        binding.fragment = this

        // Null cities are ignored and the previous coordinates are kept. cityText gets the
        // coordinates, and degreesText gets the city and country.
        cityViewModel.selectedCity.observe(viewLifecycleOwner) {
            if (it != null) {
                latitude = it.lat
                longitude = it.lng
                binding.cityText.text = "$latitude, $longitude"
                binding.degreesText.text = "${it.cityName}, ${it.countryName}"
            }
        }

        styleViewModel.selectedStyleId.observe(viewLifecycleOwner) {
            // Looks up the id in the styles list as it is at that moment; if the list is not
            // loaded or holds no match, setStyle receives null.
            val compass = styleViewModel
                .compassStyles
                .value
                ?.firstOrNull { compass -> compass.id == it }
            binding.compassView.setStyle(compass)
        }

        // The cast to the non-null SensorManager type throws if there is no context.
        sm = context?.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        setupMenu()
    }

    private fun showSensorError() {
        if (context != null) {
            showToast(getString(AppStrings.sensorError))
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_ROTATION_VECTOR) {
            updateCompass(values = event.values)
        } else {
            Log.w("QiblaFragmentLog", "Unexpected sensor changed event of type ${event.sensor.type}")
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {

    }

    override fun onResume() {
        super.onResume()
        registerSensor()
        (activity as MainActivity?)?.setupActionBar()
    }

    override fun onPause() {
        super.onPause()
        sm.unregisterListener(this)
    }

    /**
     * values[0], values[1] and values[2] are the x, y and z parts of the rotation vector. The
     * bearing is recomputed from the stored coordinates on every event, so a newly selected city
     * shows on the next sensor event.
     */
    private fun updateCompass(values: FloatArray) {
        val azimuth = AzimuthCalculator.calculateAzimuth(
            rotationVector = RotationVector(x = values[0], y = values[1], z = values[2]),
            displayRotation = getDisplayRotation()
        )
        val qiblaBearing = QiblaCalculator.qiblaBearing(latitude, longitude).toFloat()
        binding.distanceText.text = "$qiblaBearing" + "\u00BA"
        binding.compassView.qiblaDegree = qiblaBearing
        binding.compassView.setAzimuth(azimuth)
        val delta = abs((qiblaBearing - azimuth.degrees))
    }

    companion object
}
