/*
 * Builds and posts one ongoing notification listing the day's six prayer times from a
 * PrayerTimesDbModel, highlighting the current period and showing the time left to the next
 * prayer. updateNotification saves the on/off setting, then either shows the notification or stops
 * PrayerTimesNotifService and cancels it. showNotification checks that setting, creates the
 * channel, posts what buildNotification returns and then (re)starts the service. Every post and
 * cancel uses one notification ID, so a new post replaces the old one.
 */
package app.prefs

import res.AppStrings
import res.ColorRes
import res.LayoutIds
import res.ViewIds
import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.support.IntentUtils
import app.util.DeviceUtils
import app.util.HijriDateFormatter
import app.util.PrayerIcons
import app.util.PrayerTimeUtils
import app.util.ServiceChecker
import com.dradaro.qiblafinder.muslim.android2023.data.room.prayer.PrayerTimesDbModel
import com.dradaro.qiblafinder.muslim.android2023.service.PrayerTimesNotifService
import androidx.core.content.ContextCompat as ContextColors
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object PrayerNotifier {
    /**
     * Implemented by the caller of handleNotificationClick, which invokes it only when the
     * activity was opened with the expected event extra.
     */
    interface OnPrayerTimesNotifClickListener {
        fun onNotificationClick()
    }

    /**
     * Every notify and cancel in this object uses this ID, so posting again updates the shown
     * notification instead of adding a second one.
     */
    private const val PRAYER_TIMES_NOTIFICATION_ID = 190463

    /**
     * Fills a compact and an expanded layout with identical texts and colors; the pair's first
     * element becomes the collapsed view and the second the expanded view.
     */
    private fun buildRemoteViews(
        context: Context,
        compactLayoutId: Int,
        expandedLayoutId: Int,
        model: PrayerTimesDbModel
    ): Pair<RemoteViews, RemoteViews> {
        val collapsedRemoteView = RemoteViews(context.packageName, compactLayoutId)
        val expandedRemoteView = RemoteViews(context.packageName, expandedLayoutId)
        var untilNextTimer = ""
        val deltaMillDate = PrayerTimeUtils.getMillisUntilNextPrayer(model)
        // The delta is a duration, not a clock time, so it is formatted in UTC to avoid a
        // local-offset shift: 5,400,000 ms (90 minutes) becomes "01:30".
        val deltaMillDateFormat = SimpleDateFormat("HH:mm", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        // If formatting throws, the empty result blanks the countdown line below instead of
        // failing the whole build.
        untilNextTimer = try {
            deltaMillDateFormat.format(deltaMillDate)
        } catch (_: Exception) {
            ""
        }

        val nextPrayer = PrayerTimeUtils.getNextPrayerName(context, model)
        val nextPrayerText = context.getString(AppStrings.nextPrayerFormat).format(nextPrayer)

        // The header joins the city name with the current Hijri date; the next-prayer line reads
        // like "<next prayer text>: 01:30", or is empty when no countdown was formatted.
        val prayerTexts = mapOf(
            ViewIds.cityView to "${model.cityName}, ${HijriDateFormatter.getCurrentHijriDate()}",
            ViewIds.nextPrayerView to if (untilNextTimer.isNotBlank()) {
                "$nextPrayerText: $untilNextTimer"
            } else "",

            ViewIds.fajrLabelView to context.getString(AppStrings.fajr),
            ViewIds.fajrTimeView to model.fajr,

            ViewIds.sunriseLabelView to context.getString(AppStrings.sunrise),
            ViewIds.sunriseTimeView to model.sunrise,

            ViewIds.dhuhrLabelView to context.getString(AppStrings.dhuhr),
            ViewIds.dhuhrTimeView to model.dhuhr,

            ViewIds.asrLabelView to context.getString(AppStrings.asr),
            ViewIds.asrTimeView to model.asr,

            ViewIds.maghribLabelView to context.getString(AppStrings.maghrib),
            ViewIds.maghribTimeView to model.maghrib,

            ViewIds.ishaLabelView to context.getString(AppStrings.isha),
            ViewIds.ishaTimeView to model.isha,
        )

        prayerTexts.forEach { (viewId, text) ->
            collapsedRemoteView.setTextViewText(viewId, text)
            expandedRemoteView.setTextViewText(viewId, text)
        }

        // Apply color states
        val activeColor = ContextColors.getColor(context, ColorRes.activeColor)
        val inactiveColor = ContextColors.getColor(context, ColorRes.inactiveColor)

        // Each prayer's label and time are active from its own time until the next prayer's time,
        // with Fajr starting at "00:01" and Isha ending at "23:59"; with Dhuhr at 12:30 and Asr at
        // 15:45, both Dhuhr views are active at 14:00.
        val prayerActiveStates = mapOf(
            ViewIds.fajrLabelView to PrayerTimeUtils.isNowBetween("00:01", model.sunrise),
            ViewIds.fajrTimeView to PrayerTimeUtils.isNowBetween("00:01", model.sunrise),

            ViewIds.sunriseLabelView to PrayerTimeUtils.isNowBetween(model.sunrise, model.dhuhr),
            ViewIds.sunriseTimeView to PrayerTimeUtils.isNowBetween(model.sunrise, model.dhuhr),

            ViewIds.dhuhrLabelView to PrayerTimeUtils.isNowBetween(model.dhuhr, model.asr),
            ViewIds.dhuhrTimeView to PrayerTimeUtils.isNowBetween(model.dhuhr, model.asr),

            ViewIds.asrLabelView to PrayerTimeUtils.isNowBetween(model.asr, model.maghrib),
            ViewIds.asrTimeView to PrayerTimeUtils.isNowBetween(model.asr, model.maghrib),

            ViewIds.maghribLabelView to PrayerTimeUtils.isNowBetween(model.maghrib, model.isha),
            ViewIds.maghribTimeView to PrayerTimeUtils.isNowBetween(model.maghrib, model.isha),

            ViewIds.ishaLabelView to PrayerTimeUtils.isNowBetween(model.isha, "23:59"),
            ViewIds.ishaTimeView to PrayerTimeUtils.isNowBetween(model.isha, "23:59"),
        )

        prayerActiveStates.forEach { (viewId, isActive) ->
            val color = if (isActive) activeColor else inactiveColor
            collapsedRemoteView.setTextColor(viewId, color)
            expandedRemoteView.setTextColor(viewId, color)
        }

        return Pair(collapsedRemoteView, expandedRemoteView)
    }

    fun updateNotification(context: Context, enabled: Boolean, todayPrayerTimes: PrayerTimesDbModel) {
        // Saved first because showNotification returns early while this setting is false;
        // reversing the order would make enabling do nothing.
        SettingsPrefs(context).showStaticPrayerTimes = enabled

        if (enabled) {
            showNotification(context, todayPrayerTimes)
        } else {
            val stopRequest = Intent(context, PrayerTimesNotifService::class.java)
            stopRequest.action = "com.dradaro.qiblafinder.muslim.android2023.STOP_SERVICE"
            context.startService(stopRequest)
            NotificationManagerCompat.from(context).cancel(PRAYER_TIMES_NOTIFICATION_ID)
        }
    }

    fun showNotification(context: Context, todayPrayerTimes: PrayerTimesDbModel) {
        if (!SettingsPrefs(context).showStaticPrayerTimes) {
            return
        }

        // Channels exist only from Android O; creating one again with the same ID does not add a
        // duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(createChannel())
        }

        NotificationManagerCompat.from(context.applicationContext)
            .notify(PRAYER_TIMES_NOTIFICATION_ID, buildNotification(context, todayPrayerTimes))

        val startIntent = Intent(context, PrayerTimesNotifService::class.java)
        startIntent.action = "com.dradaro.qiblafinder.muslim.android2023.START_SERVICE"
        val stopIntent = Intent(context, PrayerTimesNotifService::class.java)
        stopIntent.action = "com.dradaro.qiblafinder.muslim.android2023.STOP_SERVICE"

        // A running service gets a stop and then the start below, while a stopped one only gets
        // the start; the notification is cancelled before the stop.
        if (ServiceChecker.isNotifServiceRunning(context)) {
            Log.d("TimesDraviRixLog", "createNotif: service is running and stop it")
            NotificationManagerCompat.from(context).cancel(PRAYER_TIMES_NOTIFICATION_ID)
            context.startService(stopIntent)
        }
        context.startService(startIntent)
    }

    fun buildNotification(context: Context, todayPrayerTimes: PrayerTimesDbModel): Notification {
        val notifIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        notifIntent?.putExtra("static_menu_key", 11)
        notifIntent?.let { IntentUtils.markLaunchIntent(it) }
        // A fixed request code makes every build refer to the same PendingIntent; how it is
        // updated depends on the flags from DeviceUtils.
        val notifPendingIntent = PendingIntent.getActivity(context, 210321, notifIntent,
            DeviceUtils.getPendingIntentFlags()
        )

        val remoteViews = buildRemoteViews(context,
            LayoutIds.compactLayout, LayoutIds.expandedLayout, todayPrayerTimes)

        val minimizedTimeNextPrayer = PrayerTimeUtils.getMinutesUntilNextPrayer(todayPrayerTimes)

        // The channel ID must match createChannel; from Android O the channel's importance applies
        // instead of PRIORITY_HIGH. Ongoing with auto-cancel off, it stays until cancelled by ID,
        // and alert-once keeps repeat posts silent.
        val mNotification = NotificationCompat.Builder(context, "prayer_times_static_channel_id")
            .setSmallIcon(PrayerIcons.getPrayerIcon(minimizedTimeNextPrayer))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setSound(null)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setCustomContentView(remoteViews.first)
            .setCustomBigContentView(remoteViews.second)
            .setContentIntent(notifPendingIntent)
            .setShowWhen(true)
            .setAutoCancel(false)
            .build()
        return mNotification
    }

    fun createChannel(): NotificationChannel {
        // The channel's sound is cleared so it stays silent.
        val name = "prayer_times_static_channel_name"
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        // Same ID that buildNotification uses; the name argument is what the system settings show
        // for this channel.
        val channel = NotificationChannel("prayer_times_static_channel_id", name, importance).apply {
            setSound(null, null)
        }
        return channel
    }

    /**
     * Calls the listener only if the activity's intent carries a string extra under the event-name
     * key; any other launch is ignored.
     */
    fun handleNotificationClick(activity: Activity, onPrayerTimesNotifClickListener: OnPrayerTimesNotifClickListener) {
        val eventName = activity.intent.getStringExtra("prayer_times_static_event_name")
        if (eventName != null) {
            onPrayerTimesNotifClickListener.onNotificationClick()
        }
    }

    /**
     * Posts a freshly built notification without checking the saved setting, creating the channel
     * or touching the service, so on Android O and later it relies on showNotification having
     * created the channel.
     */
    fun postNotification(context: Context, todayPrayerTimes: PrayerTimesDbModel) {
        val notification = buildNotification(context, todayPrayerTimes)
        NotificationManagerCompat.from(context)
            .notify(PRAYER_TIMES_NOTIFICATION_ID, notification)
    }
}
