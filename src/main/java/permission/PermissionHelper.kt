package permission

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import res.AppStrings

/**
 * Asks the user whether the app may set exact alarms for the adhan reminders. The answer goes to
 * the listener; AlarmHelper then opens the system's exact-alarm settings.
 */
object PermissionHelper {
    fun requestExactAlarm(activity: FragmentActivity, listener: PermissionResultListener) {
        AlertDialog.Builder(activity)
            .setMessage(AppStrings.exactAlarmRationale)
            .setPositiveButton(AppStrings.allow) { _, _ -> listener.onResult(true) }
            .setNegativeButton(AppStrings.notNow) { _, _ -> listener.onResult(false) }
            .setCancelable(false)
            .show()
    }
}
