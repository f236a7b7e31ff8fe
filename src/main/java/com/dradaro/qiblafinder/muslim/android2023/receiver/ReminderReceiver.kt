/*
 * Handles adhan reminder broadcasts with three actions: start shows the adhan, stop silences it,
 * and snooze silences it and sets a later alarm. onReceive copies each broadcast's extras into the
 * receiver's fields. The notification builders read those fields back, so the snooze and stop
 * buttons send the same title, request code and audio path back to this receiver. When start
 * arrives and overlays can be drawn, AdhanTimeActivity takes over. Otherwise a custom notification
 * is posted, the adhan audio is played through PrayerApp, and all reminders are rescheduled from
 * the stored settings.
 */
package com.dradaro.qiblafinder.muslim.android2023.receiver

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.dradaro.qiblafinder.muslim.android2023.PrayerApp
import com.dradaro.qiblafinder.muslim.android2023.activities.AdhanTimeActivity
import app.prefs.AlarmHelper
import app.prefs.SettingsPrefs
import res.DrawableIds
import res.LayoutIds
import res.ViewIds
import app.util.DeviceUtils
import app.util.HijriDateFormatter
import app.util.OverlayPermissionHelper
import app.util.PrayerTimeUtils
import java.text.SimpleDateFormat
import java.util.Locale

class ReminderReceiver : BroadcastReceiver() {

    companion object {
        private const val TAG = "ReminderReceiverLog"
        /**
         * Extra keys shared by the incoming alarm intent, the button intents built here and the
         * intent handed to AdhanTimeActivity; renaming one breaks that round trip.
         */
        private const val KEY_ADHAN = "adhanKEY"
        private const val KEY_ALARM_REQUEST_CODE = "alarmRequestCode"
        private const val KEY_ADHAN_PATH = "adhanPath"
        /**
         * Action strings that select the branch in onReceive; the stop and snooze ones are also
         * set on the notification button intents.
         */
        private const val ACTION_START_REMINDER_SERVICE =
            "com.dradaro.qiblafinder.muslim.android2023.ACTION_START_REMINDER_SERVICE"
        private const val ACTION_STOP_REMINDER_SERVICE =
            "com.dradaro.qiblafinder.muslim.android2023.ACTION_STOP_REMINDER_SERVICE"
        private const val ACTION_SNOOZE_REMINDER_SERVICE =
            "com.dradaro.qiblafinder.muslim.android2023.ACTION_SNOOZE_REMINDER_SERVICE"
        /**
         * On Android 8 and later the notification shows only if a channel with this id already
         * exists; this class does not create it.
         */
        private const val REMINDER_SERVICE_NOTIFICATION_CHANNEL_ID = "reminder_service_static_channel_id"
        /**
         * A fixed notification id lets a new reminder replace one already shown, and lets the stop
         * and snooze branches cancel it by id.
         */
        private const val REMINDER_SERVICE_NOTIFICATION_ID = 685
    }

    /**
     * Assigned at the start of onReceive. buildNotification and createRemoteViews read it, so
     * calling them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var prefHelper: SettingsPrefs

    /**
     * Per-broadcast values copied from the intent extras in onReceive and read by
     * createActionIntent and createRemoteViews.
     */
    private var adhanPath: String? = null
    private var adhanTitle: String? = null
    private var alarmRequestCode: Int? = null

    /**
     * Build Notification
     */
    private fun buildNotification(context: Context): Notification {
        //Open PrayerApp when click
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        intent?.putExtra("prayer_times_adhan_event_name", "prayer_times_adhan_event_name")
        // Request code 210322 differs from the snooze code 210323 and the stop code 210324, which
        // keeps the content intent a separate PendingIntent.
        val pendingIntent = PendingIntent.getActivity(
            context,
            210322,
            intent,
            DeviceUtils.getPendingIntentFlags()
        )
        val remoteViewsPair = createRemoteViews(
            context,
            LayoutIds.adhan_reminder_expand,
            LayoutIds.adhan_reminder,
        )
        // Sound is set to null; onReceive plays the adhan audio separately through
        // PrayerApp.playAdhan. The expanded and collapsed custom views come from createRemoteViews
        // as first and second.
        val notificationBuilder =
            NotificationCompat.Builder(
                context,
                REMINDER_SERVICE_NOTIFICATION_CHANNEL_ID
            )
                .setSmallIcon(DrawableIds.ic_notification)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVibrate(
                    if (prefHelper.isReminderVibrationEnabled) {
                        // The pattern waits 500 ms, vibrates 500 ms, pauses 500 ms and vibrates
                        // 500 ms; the all-zero pattern gives no vibration.
                        longArrayOf(500, 500, 500, 500)
                    } else {
                        longArrayOf(0, 0, 0, 0)
                    }
                )
                .setSound(null)
                .setCustomBigContentView(remoteViewsPair.first)
                .setCustomContentView(remoteViewsPair.second)
                .setContentIntent(pendingIntent)
                .setOngoing(false)
                .setAutoCancel(true)
        return notificationBuilder.build()
    }

    /**
     * Targets this receiver explicitly and copies the current fields into the extras, so a button
     * press brings back the same title, request code and audio path. With FLAG_UPDATE_CURRENT, a
     * PendingIntent that already matches this action and request code gets its extras replaced
     * with these.
     */
    private fun createActionIntent(context: Context, action: String, requestCode: Int): PendingIntent {
        val i = Intent(context, ReminderReceiver::class.java).apply {
            putExtra(KEY_ADHAN, adhanTitle)
            putExtra(KEY_ALARM_REQUEST_CODE, alarmRequestCode)
            putExtra(KEY_ADHAN_PATH, adhanPath)
            this.action = action
        }
        return PendingIntent.getBroadcast(
            context,
            requestCode,
            i,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Builds the expanded layout (expand) and the collapsed layout (mini) with the same texts and
     * click targets. They are returned in that order for setCustomBigContentView and
     * setCustomContentView.
     */
    private fun createRemoteViews(
        context: Context,
        expand: Int,
        mini: Int
    ): Pair<RemoteViews, RemoteViews> {
        val remoteViews = RemoteViews(context.packageName, expand)
        val remoteViewsMini = RemoteViews(context.packageName, mini)

        // Set texts
        remoteViews.setTextViewText(
            ViewIds.txtCity,
            "${prefHelper.curCityModel?.cityName}, ${HijriDateFormatter.getCurrentHijriDate()}"
        )
        // A null adhanTitle becomes an empty string before localization.
        remoteViews.setTextViewText(
            ViewIds.txtPrayName,
            DeviceUtils.getLocalizedLabel(context, adhanTitle.orEmpty())
        )
        remoteViewsMini.setTextViewText(
            ViewIds.txtCity,
            "${prefHelper.curCityModel?.cityName}, ${HijriDateFormatter.getCurrentHijriDate()}"
        )
        remoteViewsMini.setTextViewText(
            ViewIds.txtPrayName,
            DeviceUtils.getLocalizedLabel(context, adhanTitle.orEmpty())
        )


        // Set current time
        val dateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        // The time is formatted once, when the notification is built, and is not refreshed while
        // the notification stays shown.
        remoteViews.setTextViewText(ViewIds.txtCurrentTime, dateFormat.format(System.currentTimeMillis()))


        // Set snooze and stop buttons
        remoteViews.setOnClickPendingIntent(
            ViewIds.btnSnooze,
            createActionIntent(
                context,
                ACTION_SNOOZE_REMINDER_SERVICE,
                210323
            ),
        )
        // Tapping the stop button, the city text or the time bar stops the adhan and clears the
        // notification.
        bindStopAction(context, remoteViews, ViewIds.btnStop)
        bindStopAction(context, remoteViews, ViewIds.txtCity)
        bindStopAction(context, remoteViews, ViewIds.rlTimeBar)

        // Set current time
        remoteViewsMini.setTextViewText(ViewIds.txtCurrentTime, dateFormat.format(System.currentTimeMillis()))

        // Set snooze and stop buttons
        remoteViewsMini.setOnClickPendingIntent(
            ViewIds.btnSnooze,
            createActionIntent(
                context,
                ACTION_SNOOZE_REMINDER_SERVICE,
                210323
            ),
        )
        bindStopAction(context, remoteViewsMini, ViewIds.btnStop)
        bindStopAction(context, remoteViewsMini, ViewIds.txtCity)
        bindStopAction(context, remoteViewsMini, ViewIds.rlTimeBar)

        return Pair(remoteViews, remoteViewsMini)
    }

    /**
     * Every call uses the same action and request code 210324, so all stop targets in both layouts
     * resolve to one PendingIntent.
     */
    private fun bindStopAction(
        context: Context,
        views: RemoteViews,
        viewId: Int
    ) {
        views.setOnClickPendingIntent(
            viewId,
            createActionIntent(context, ACTION_STOP_REMINDER_SERVICE, 210324)
        )
    }


    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context or intent ends the broadcast after logging, and nothing is scheduled or
        // shown.
        if (context == null) {
            Log.e(TAG, "onReceive: context is null")
            return
        }
        if (intent == null) {
            Log.e(TAG, "onReceive: intent is null")
            return
        }
        Log.d(TAG, "onReceive: started")
        //Initial
        prefHelper = SettingsPrefs(context)

        adhanTitle =
            intent.getStringExtra(KEY_ADHAN)
        // A missing request code reads as -1, which the snooze branch treats as unknown and then
        // skips setting a new alarm.
        alarmRequestCode = intent.getIntExtra(
            KEY_ALARM_REQUEST_CODE,
            -1
        ) // Default to -1 if not found
        adhanPath =
            intent.getStringExtra(KEY_ADHAN_PATH)

        Log.d(
            TAG,
            "onReceive: adhanTitle:$adhanTitle alarmRequestCode:$alarmRequestCode adhanPath:$adhanPath"
        )
        // Any action other than the three constants falls through with no effect beyond the
        // logging above.
        when (intent.action) {
            ACTION_START_REMINDER_SERVICE -> {
                Log.d(TAG, "onReceive: ACTION_START_REMAINDER_SERVICE")
                val isOverLayPermission =
                    OverlayPermissionHelper.canDrawOverlays(context)
                // With overlay permission, the activity is launched with the same three extras.
                // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a receiver context.
                // This branch posts no notification, plays no audio and reschedules nothing here.
                if (isOverLayPermission) {
                    Log.d(
                        TAG,
                        "onReceive: OverlayPermissionUtils.isOverLayPermissionGranted"
                    )
                    val activityIntent =
                        Intent(context, AdhanTimeActivity::class.java)
                    activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    activityIntent.putExtra(KEY_ADHAN, adhanTitle)
                    activityIntent.putExtra(
                        KEY_ALARM_REQUEST_CODE,
                        alarmRequestCode
                    )
                    activityIntent.putExtra(KEY_ADHAN_PATH, adhanPath)
                    context.startActivity(activityIntent)
                    // Handle the logic to start the activity when overlay permission is granted
                } else {
                    // Handle the scenario when overlay permission is not granted
                    Log.d(
                        TAG,
                        "onReceive: OverlayPermissionUtils.is NOT OverLayPermissionGranted"
                    )

                    val notificationBuilder = buildNotification(context)

                    val notificationManager: NotificationManager = PrayerApp.obtainNotificationManager(context)

                    // Send the notification. This will immediately display the notification icon in
                    // the notification bar.
                    notificationManager.notify(
                        REMINDER_SERVICE_NOTIFICATION_ID,
                        notificationBuilder
                    )

                    // Playback failures are caught and printed, so the rescheduling below still
                    // runs.
                    try {
                        //Play the adhan
                        PrayerApp.playAdhan(context, adhanPath)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    //set next adhan alarm
                    if (prefHelper.allReminderDays != null && prefHelper.allReminderTimes != null && prefHelper.allPrayerTimes != null) {
                        // The next alarms are set only when reminder days, reminder times and
                        // prayer times are all stored; otherwise this broadcast schedules nothing
                        // further.
                        Log.d(TAG, "onReceive: AlarmHelper.setAllDataForAlarm")
                        AlarmHelper.scheduleReminders(
                            context,
                            prefHelper.allReminderDays!!,
                            prefHelper.allReminderTimes!!,
                            prefHelper.allPrayerTimes!!
                        )
                    }
                }
            }

            ACTION_STOP_REMINDER_SERVICE -> {
                Log.d(TAG, "onReceive: ACTION_STOP_REMINDER_SERVICE")
                // The stop and snooze branches both end by stopping the audio and removing the
                // notification by its fixed id.
                PrayerApp.stopAdhan()
                PrayerApp.obtainNotificationManager(context)
                    .cancel(REMINDER_SERVICE_NOTIFICATION_ID)
            }

            ACTION_SNOOZE_REMINDER_SERVICE -> {
                Log.d(TAG, "onReceive: ACTION_SNOOZE_REMINDER_SERVICE")
                PrayerApp.stopAdhan()
                // A snooze alarm is set only when the title is present, the request code is not
                // the -1 default and the snooze length is above zero. The audio is stopped and the
                // notification cleared in every case.
                if (adhanTitle != null && alarmRequestCode != -1) {
                    // Passes the snooze minutes as the delay and the current minute of day from
                    // PrayerTimeUtils as the base time, under the same request code and adhan key.
                    if (prefHelper.snoozeMinute > 0) AlarmHelper.setUpAlarm(
                        context,
                        adhanKey = adhanTitle!!,
                        adhanPath = adhanPath,
                        alarmRequestCode = alarmRequestCode!!,
                        adhanDelayInMins = prefHelper.snoozeMinute,
                        adhanTimeInMins = PrayerTimeUtils.getCurrentMinuteOfDay()
                    )
                }
                PrayerApp.obtainNotificationManager(context)
                    .cancel(REMINDER_SERVICE_NOTIFICATION_ID)
            }
        }
    }
}
