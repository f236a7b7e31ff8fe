/*
 * Wraps a runtime-permission library so callers get one Boolean result per request. It also logs
 * analytics events for each permission. requestPermissionsThen and requestLocationPermission go
 * through requestPermissions, which logs request events, runs the library's check and, when the
 * listener fires, calls back, sets resultReceived and logs the outcome. A per-permission flag in
 * SharedPreferences decides whether sendPermissionEvents still logs for that permission.
 * Notification checks only apply from Android 13 on.
 */
package app.support

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat as ContextColors
import com.dradaro.qiblafinder.muslim.android2023.R
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission as Permissions
import java.util.Locale

object PermissionHelper {
  /**
   * Set to true after the first granted or denied result and never reset in this object.
   */
  var resultReceived: Boolean = false
  private val isAndroid10Plus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
  /**
   * Read once when the object is first used.
   */
  private val isAndroid13Plus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
  private val isAndroid14Plus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE

  @JvmStatic
  fun requestPermissionsThen(context: Context?, nextAction: Runnable?, vararg permissions: String) {
    // nextAction runs only when every listed permission is granted; on any denial it is dropped.
    requestPermissions(context, permissions) { useOperation ->
      if (useOperation) {
        nextAction?.run()
      }
    }
  }

  @JvmStatic
  fun requestPermissions(context: Context?, permissions: Array<out String>, permissionCallBack: ((Boolean) -> Unit)) {
    if (context == null) return
    // This file holds the has_<name>_response flags read and written by sendPermissionEvents.
    val prefs = context.getSharedPreferences("permission_tracker", Context.MODE_PRIVATE)
    // Request events are logged before the dialog, so they appear even if no result ever comes
    // back.
    sendPermissionEvents(context, permissions, prefs, "request", ArrayList<String>())
    Permissions.create().setPermissionListener(object : PermissionListener {
      override fun onPermissionGranted() {
        // The callback runs before resultReceived is set, so code inside it still sees the earlier
        // value.
        permissionCallBack(true);
        resultReceived = true
        sendPermissionEvents(context, permissions, prefs, "granted", ArrayList<String>())
      }
      override fun onPermissionDenied(deniedPermissions: List<String>) {
        permissionCallBack(false);
        resultReceived = true
        // The denied list lets sendPermissionEvents mark each permission separately as granted or
        // denied.
        sendPermissionEvents(context, permissions, prefs, "denied", deniedPermissions)
      }
    }).setRationaleMessage(context.getString(R.string.permission_rationale)).setPermissions(*permissions).check()
  }

  @JvmStatic
  fun requestNotificationPermission(context: Context?, permissionCallBack: ((Boolean) -> Unit)) {
    // An existing grant answers at once, without a request or analytics events.
    if (hasNotificationPermission(context)) {permissionCallBack(true);return}
    // Below Android 13 no runtime permission exists for notifications, so the answer is true.
    if (isAndroid13Plus) requestPermissions(context, arrayOf(Manifest.permission.POST_NOTIFICATIONS), permissionCallBack)
    else permissionCallBack(true)
  }

  @JvmStatic
  fun hasNotificationPermission(context: Context?): Boolean {
    if (context == null) return false
    return if (isAndroid13Plus) ContextColors.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
    else true
  }

  // Logs an analytics event per permission until a response has been stored for it
  private fun sendPermissionEvents(context: Context, permissions: Array<out String>, prefs: SharedPreferences, callState: String, deniedPermissions: List<String>?) {
    permissions.forEach { permission ->
      val permissionName = permission.substring(permission.lastIndexOf(".") + 1).lowercase(Locale.ROOT)
      val hasResponse = prefs.getBoolean("has_" + permissionName + "_response", false)
      val hasPermission = ContextColors.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

      // The flag stores whether the permission was held, not just that an answer came. A denial
      // stores false, so later calls keep logging. Only a stored grant stops further events,
      // including request events.
      if (hasResponse) {
        Log.v("APPKIT_PERMISSIONS", "$permissionName : hasPermissionResponse: true")
      } else {
        // Request calls only log; the flag is written only when a result arrives.
        if (callState != "request")  prefs.edit().putBoolean("has_" + permissionName + "_response", hasPermission).apply()
        val event = when (callState) {
          "request" -> "${permissionName}_permission_$callState"
          else -> if (deniedPermissions?.contains(permission) == true) "${permissionName}_permission_denied" else "${permissionName}_permission_granted"
        }
        Firebase.analytics.logEvent(event, null)
        Log.v("APPKIT_PERMISSIONS", "sendPermissionEvents: $event")
      }
    }
  }

  /**
   * Fine and coarse location are asked for together, so nextAction needs both to be granted.
   */
  fun requestLocationPermission(context: Context?, nextAction: java.lang.Runnable?) = requestPermissionsThen(context, nextAction, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

  fun hasLocationPermission(context: Context?): Boolean {
    if (context == null) return false
    // Both must be granted, matching the pair asked for by requestLocationPermission.
    return ContextColors.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextColors.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
  }
}
