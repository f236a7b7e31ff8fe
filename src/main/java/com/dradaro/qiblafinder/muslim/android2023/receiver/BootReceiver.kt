/*
 * Restores reminder alarms after the device boots. On ACTION_BOOT_COMPLETED it reads the stored
 * reminder days, reminder times and prayer times and passes them to AlarmHelper.scheduleReminders.
 */
package com.dradaro.qiblafinder.muslim.android2023.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import app.prefs.AlarmHelper
import app.prefs.SettingsPrefs

class BootReceiver : BroadcastReceiver() {
    companion object {
        private const val TAG = "BootReceiverLog"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // For any other action, or a null intent, the String?.equals check is false and the
        // receiver does nothing.
        if (intent?.action.equals(Intent.ACTION_BOOT_COMPLETED, ignoreCase = false)) {
            if (context == null) {
                Log.e(TAG, "onReceive: context is null")
                return
            }
            if (intent == null) {
                Log.e(TAG, "onReceive: intent is null")
                return
            }
            val prefs = SettingsPrefs(context)
            // Alarms are rescheduled only when all three stored values are non-null.
            if (prefs.allReminderDays != null && prefs.allReminderTimes != null && prefs.allPrayerTimes != null) {
                AlarmHelper.scheduleReminders(
                    context,
                    prefs.allReminderDays!!,
                    prefs.allReminderTimes!!,
                    prefs.allPrayerTimes!!
                )
            }
        }
    }
}
