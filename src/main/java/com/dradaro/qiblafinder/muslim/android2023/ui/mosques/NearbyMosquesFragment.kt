/*
 * Shows a Google map centred on the device's position, taken from fused location updates once
 * location permission is held and location is switched on. loadUserLocation starts the chain when
 * the view is created: a permission check, then fetchLocation, whose LocationUpdateCallback passes
 * each fix to a listener that stores the coordinates and asks for the map; onMapReady then sets up
 * the map, moves the camera and turns on the my-location layer. Updates are removed in onPause and
 * requested again in onResume with the saved request and callback. When the user goes to settings
 * from the dialog, needsLocationRetry makes the next onResume start the chain again.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.mosques

import res.R

import app.databinding.FragmentContainerBinding
import app.support.PermissionHelper

import android.content.Context
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.annotation.RequiresPermission
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.dradaro.qiblafinder.muslim.android2023.activities.MainActivity

class NearbyMosquesFragment : Fragment(R.layout.fragment_container), OnMapReadyCallback {

    private var binding: FragmentContainerBinding? = null

    /**
     * Set when the dialog sends the user to settings; onResume clears it and calls
     * loadUserLocation again.
     */
    private var needsLocationRetry = false

    private var latitude: Double? = null
    private var longitude: Double? = null
    private var locationClient: FusedLocationProviderClient? = null
    /**
     * Stays true until a non-null fix arrives, so the map is requested on each result until then
     * and is not requested by any later fix.
     */
    private var shouldCenterMap = true
    private var locationCallback: LocationCallback? = null
    private var locationUpdateRequest: LocationRequest? = null

    /**
     * Intervals in milliseconds for the LocationRequest built in fetchLocation.
     */
    private val updateIntervalMs: Long = 4000
    private val fastestIntervalMs: Long = 2000

    override fun onResume() {
        super.onResume()
        (activity as MainActivity?)?.setupActionBar()
        // On each resume with location on, the map is requested again, which runs onMapReady; with
        // location off only a toast is shown.
        ensureLocationEnabled()

        val callback = locationCallback
        val request = locationUpdateRequest
        // Re-subscribes only after fetchLocation has stored a callback and a request and while
        // permission is still held.
        if (callback != null && request != null && context?.let { PermissionHelper.hasLocationPermission(it) } == true) {
            locationClient?.requestLocationUpdates(request, callback, Looper.getMainLooper())
        }

        if (needsLocationRetry) {
            needsLocationRetry = false
            loadUserLocation()
        }
    }

    override fun onPause() {
        super.onPause()
        locationCallback?.let { locationClient?.removeLocationUpdates(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentContainerBinding.bind(view)
        loadUserLocation()
    }

    override fun onMapReady(map: GoogleMap): Unit = with(map) {
        clear()

        uiSettings.apply {
            isMyLocationButtonEnabled = true
            isMapToolbarEnabled = false
            isCompassEnabled = true
            isZoomControlsEnabled = true
            isZoomGesturesEnabled = true
        }

        setMinZoomPreference(18f)
        if (latitude != null && longitude != null) {
            val location = LatLng(latitude!!, longitude!!)
            animateCamera(CameraUpdateFactory.zoomTo(15f))
            moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15f))
        }

        context?.let { ctx ->
            val permissionHelper = PermissionHelper
            // The my-location layer is switched on at once when permission is held, otherwise
            // inside the callback of this permission request.
            if (!permissionHelper.hasLocationPermission(ctx)) {
                permissionHelper.requestLocationPermission(ctx) {
                    enableMyLocation(map)
                }
            } else {
                enableMyLocation(map)
            }
        }
    }

    private fun loadUserLocation() {
        val currentActivity = requireActivity()
        checkPermissionThenFetch(currentActivity, object: LocationResultListener {
            override fun onNoPermission() {
                needsLocationRetry = true
            }

            override fun onLocationResult(latLong: LatLong?) {
                Log.d("NearbyMosquesLog", "onResult: latLong:$latLong")
                latitude = latLong?.lat
                longitude = latLong?.lng
                // Example: a null result from a dismissed dialog requests the map and leaves the
                // flag true; the next real fix requests it again and sets the flag to false, so
                // later fixes only update latitude and longitude.
                if (shouldCenterMap) {
                    requestMapAsync()
                    shouldCenterMap = latLong == null
                }
            }
        })
    }

    private fun ensureLocationEnabled() {
        context?.let { ctx ->
            if (isLocationEnabled(ctx)) initMap() else Toast.makeText(ctx, getString(R.string.map_enable_location), Toast.LENGTH_SHORT).show()
        }
    }

    private fun requestMapAsync() {
        initMap()
    }

    private fun initMap() {
        val childMap = childFragmentManager.findFragmentById(R.id.mapView) as? SupportMapFragment
        childMap?.getMapAsync(this)
    }

    /**
     * When permission is missing, coarse and fine location are both requested; on denial nothing
     * is called, so the listener gets neither callback.
     */
    private fun checkPermissionThenFetch(currentActivity: FragmentActivity, listener: LocationResultListener?) {
        val permissionHelper = PermissionHelper
        if (permissionHelper.hasLocationPermission(currentActivity)) {
            fetchLocation(currentActivity, listener)
        } else {
            permissionHelper.requestPermissions(
                currentActivity,
                arrayOf(
                    android.Manifest.permission.ACCESS_COARSE_LOCATION,
                    android.Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) { granted ->
                if (granted) {
                    fetchLocation(currentActivity, listener)
                }
            }
        }
    }

    private fun fetchLocation(
        currentActivity: FragmentActivity,
        listener: LocationResultListener?
    ) {
        if (isLocationEnabled(currentActivity)) {
            // The earlier callback is removed first so a repeated call, such as the retry from
            // onResume, does not leave two subscriptions sending results.
            locationCallback?.let { locationClient?.removeLocationUpdates(it) }
            locationClient = LocationServices.getFusedLocationProviderClient(currentActivity)
            val locationRequest = LocationRequest.create().apply {
                interval = updateIntervalMs
                fastestInterval = fastestIntervalMs
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            }
            // Request and callback are kept in fields so onPause and onResume can remove and add
            // the same subscription.
            locationUpdateRequest = locationRequest
            locationCallback = createLocationCallback(listener)
            locationClient?.requestLocationUpdates(
                locationRequest,
                locationCallback!!,
                Looper.getMainLooper()
            )
        } else {
            // With location off, the dialog gets the flag false, which selects the enable_gps
            // title and the location settings screen; ResultForwarder turns a dismissal into a
            // null result and the settings choice into a retry.
            LocationPermissionFragment.show(currentActivity, isPermissionGranted = false, ResultForwarder(listener))
        }
    }

    private fun isLocationEnabled(context: Context): Boolean {
        // On API 28 and later LocationManager reports the switch directly; before that
        // LOCATION_MODE is read, and a missing setting counts as off.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).isLocationEnabled
        } else {
            Settings.Secure.getInt(
                context.contentResolver,
                Settings.Secure.LOCATION_MODE,
                Settings.Secure.LOCATION_MODE_OFF
            ) != Settings.Secure.LOCATION_MODE_OFF
        }
    }

    private fun createLocationCallback(
        listener: LocationResultListener?
    ): LocationCallback {
        return LocationUpdateCallback(listener)
    }

    @RequiresPermission(anyOf = [android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION])
    private fun enableMyLocation(map: GoogleMap) {
        map.isMyLocationEnabled = true
    }

    interface LocationResultListener {
        fun onNoPermission()
        fun onLocationResult(latLong: LatLong?)
    }

    class ResultForwarder(private val listener: LocationResultListener?) : LocationPermissionFragment.PermissionDialogListener {
        override fun onDismissed() {
            listener?.onLocationResult(null)
        }

        override fun onSettingsRequested() {
            listener?.onNoPermission()
        }
    }

    class LocationUpdateCallback(
        private val listener: LocationResultListener?
    ) : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)
            // A result with no last location is reported as 0.0, 0.0 and not as null, so it clears
            // shouldCenterMap just as a real fix does.
            listener?.onLocationResult(
                LatLong(
                    locationResult.lastLocation?.latitude ?: 0.0,
                    locationResult.lastLocation?.longitude ?: 0.0
                )
            )
        }
    }

    companion object
}
