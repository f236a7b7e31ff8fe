/*
 * Schedules and cancels exact alarms that fire ReminderReceiver at the prayer times chosen in the
 * reminder settings. refreshAlarms loads the reminders, cancels their old alarms and hands the
 * stored days and prayer-time rows to scheduleReminders. That method finds today's row and turns
 * each selected weekday into a day offset. scheduleForPrayers then picks the reminder's prayer
 * minute and calls setUpAlarm. Cancelling works because every alarm uses the same receiver and
 * action, with a request code of alarmRequestCode plus a day offset from 0 to 6.
 */
package app.prefs

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.text.format.DateUtils
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.util.DeviceUtils
import app.util.PrayerTimeUtils
import com.dradaro.qiblafinder.muslim.android2023.data.room.prayer.PrayerTimesDbModel
import com.dradaro.qiblafinder.muslim.android2023.receiver.ReminderReceiver
import com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.days.ReminderDayModel
import com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.times.ReminderPrayerTimesDatabase
import com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.times.ReminderPrayerTimesModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import permission.PermissionHelper
import permission.PermissionResultListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object AlarmHelper {


    /**
     * Acts only when an activity is given and exact alarms are not yet allowed; otherwise callback
     * never runs. A grant opens the system exact-alarm settings screen, and callback runs after
     * the result either way.
     */
    fun requestExactAlarmPermission(activity: FragmentActivity?, callback: Runnable? = null) {
        if (activity != null && !canScheduleAlarms(activity)) {
            PermissionHelper.requestExactAlarm(activity, object : PermissionResultListener {
                override fun onResult(granted: Boolean) {
                    if (granted)
                        activity.startActivity(Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM))
                    callback?.run()
                }
            })
        }
    }

    /**
     * Rebuilds the alarms after a reminder changed: asks for exact-alarm permission when it is
     * missing, reads the stored reminders, cancels the alarms of all of them and schedules
     * the enabled ones for the saved days and prayer times.
     */
    fun refreshAlarms(activity: FragmentActivity) {
        activity.lifecycleScope.launch {
            // This is not awaited: the request only starts here, and the alarms below are rebuilt
            // whatever it returns.
            requestExactAlarmPermission(activity)
            val prefs = SettingsPrefs(activity)
            val reminderTimes = withContext(Dispatchers.IO) {
                // first() takes one snapshot of the observed table instead of collecting later
                // updates.
                ReminderPrayerTimesDatabase.getDatabase(activity).reminderDao.observeAll().first()
            }
            prefs.allReminderTimes = reminderTimes
            // Every stored reminder is cancelled, enabled or not. If a return below fires, all of
            // them stay cancelled.
            reminderTimes.forEach { cancelAlarms(activity, it) }
            scheduleReminders(
                activity,
                prefs.allReminderDays ?: return@launch,
                reminderTimes,
                prefs.allPrayerTimes ?: return@launch
            )
        }
    }

    /** Cancels the alarms of one reminder for each day offset that scheduleForPrayers uses. */
    private fun cancelAlarms(context: Context, model: ReminderPrayerTimesModel) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        for (dayOffset in 0..6) {
            val intent = Intent(context, ReminderReceiver::class.java).setAction("com.dradaro.qiblafinder.muslim.android2023.ACTION_START_REMINDER_SERVICE")
            // FLAG_NO_CREATE returns null when no matching PendingIntent exists, so only scheduled
            // alarms are cancelled. Extras play no part in matching, so the same receiver, action
            // and request code are enough.
            PendingIntent.getBroadcast(
                context, model.alarmRequestCode + dayOffset, intent,
                PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
            )?.let { alarmManager.cancel(it) }
        }
    }

    /**
     * Renames the JVM getter so it does not clash with getDateFormat below.
     */
    @get:JvmName("dateFormatValue")
    private val dateFormat: SimpleDateFormat by lazy {
        createDateFormat()
    }

    private fun createDateFormat(): SimpleDateFormat {
        return SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
    }

    fun canScheduleAlarms(context: Context): Boolean {
        // The exact-alarm permission exists from Android 12 (S) on; earlier versions always allow
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
            return alarmManager?.canScheduleExactAlarms() ?: false
        }
        return true
    }

    fun setUpAlarm(
        context: Context,
        dayOffset: Int = 0,
        adhanKey: String,
        adhanPath: String?,
        alarmRequestCode: Int,
        adhanDelayInMins: Int? = null,
        reminderDelayInMins: Int = 0,
        adhanTimeInMins: Int
    ) {
        // adhanDelayInMins shifts the minute of day when given. scheduleForPrayers never passes
        // it, so on that path the prayer minute is used as is.
        val alarmTimeInMins =
            adhanDelayInMins?.let {
                adhanTimeInMins + adhanDelayInMins
            } ?: adhanTimeInMins

        // Example: minute 300 with reminder delay 10 and day offset 2 adds 600,000 ms and
        // 172,800,000 ms to PrayerTimeUtils' millis for minute 300 of today.
        val alarmTimeInMillis =
            PrayerTimeUtils.instance.getMillisAtMinuteOfToday(alarmTimeInMins) +
                    reminderDelayInMins * 60000 +
                    dayOffset * 24 * 60 * 60 * 1000
        // A time that has passed is skipped, not moved to a later day.
        if (System.currentTimeMillis() > alarmTimeInMillis) {
            Log.w("AlarmHelperLog", "setUpAlarm: time is passed")
            return
        }
        val alarmIntent = Intent(context, ReminderReceiver::class.java).apply {
            putExtra("adhanKEY", adhanKey)
            putExtra("alarmRequestCode", alarmRequestCode)
            putExtra("adhanPath", adhanPath)
            action = "com.dradaro.qiblafinder.muslim.android2023.ACTION_START_REMINDER_SERVICE"
        }

        // The request code must equal what cancelAlarms computes, or this alarm cannot be found
        // and cancelled later.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            alarmRequestCode,
            alarmIntent,
            DeviceUtils.instance.getPendingIntentFlags()
        )
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Without exact-alarm permission the method returns having set nothing, and nothing is
        // logged.
        if (canScheduleAlarms(context))
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP, alarmTimeInMillis, pendingIntent
            )
    }

    fun scheduleReminders(
        context: Context,
        allReminderDays: List<ReminderDayModel>,
        allReminderTimes: List<ReminderPrayerTimesModel>,
        allPrayerTimesDb: List<PrayerTimesDbModel>
    ) {

        val activeReminderDays = allReminderDays.filter {
            it.isSelected
        }
        // With no selected day or no enabled reminder, nothing is scheduled, after refreshAlarms
        // has already cancelled the old alarms.
        if (activeReminderDays.isEmpty()) {
            Log.w("AlarmHelperLog", "none of the reminder days are selected")
            return
        }
        val activeReminderTimes = allReminderTimes.filter {
            it.isEnabled
        }
        if (activeReminderTimes.isEmpty()) {
            Log.w("AlarmHelperLog", "none of the reminder times are selected")
            return
        }

        // Only the row dated today does anything. The part before T is parsed, and a value that
        // does not start as yyyy-MM-dd makes parse throw ParseException.
        allPrayerTimesDb.forEach { prayerTimesDbModel ->
            val currentDate = getDateFormat().parse(prayerTimesDbModel.date.substringBefore("T"))

            if (currentDate != null) {
                if (DateUtils.isToday(currentDate.time)) {
                    // indexOf finds the first equal row, and the rows after it are taken as the
                    // following days in order. The list must therefore run by date without gaps.
                    val currentDayIndex = allPrayerTimesDb.indexOf(prayerTimesDbModel)
                    val today: Int = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)

                    activeReminderDays.forEach reminderDaysLoop@{ reminderDayModel ->
                        // Days until the selected weekday, wrapping into next week (the days table
                        // stores Sunday as 8, which % 7 brings back to Sunday = 1)
                        var dayOffset = (reminderDayModel.dayId - today) % 7
                        // Calendar weekdays run from Sunday = 1 to Saturday = 7. Example: on
                        // Wednesday (4), dayId 2 gives -2 % 7 = -2, plus 7 = 5 days ahead, which
                        // is Monday; dayId 4 gives 0, today itself.
                        if (dayOffset < 0) dayOffset += 7

                        // A weekday whose row would lie past the end of the stored list gets no
                        // alarm.
                        if (allPrayerTimesDb.size > currentDayIndex + dayOffset) {
                            activeReminderTimes.forEach reminderTimesLoop@{ reminderPrayerTimesModel ->

                                if (reminderPrayerTimesModel.isEnabled) {
                                    scheduleForPrayers(
                                        context,
                                        dayOffset,
                                        allPrayerTimesDb[currentDayIndex + dayOffset],
                                        reminderPrayerTimesModel
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun scheduleForPrayers(
        context: Context,
        dayOffset: Int, prayerTimesDbModel: PrayerTimesDbModel,
        reminderPrayerTimesModel: ReminderPrayerTimesModel
    ) {

        // These keys must equal the reminder's key strings; a key not in this map sets no alarm.
        val prayerTimeInfoMap = mapOf(
            "FAJR_KEY" to prayerTimesDbModel.fajrMin,
            "SUNRISE_KEY" to prayerTimesDbModel.sunriseMin,
            "DHUHR_KEY" to prayerTimesDbModel.dhuhrMin,
            "ASR_KEY" to prayerTimesDbModel.asrMin,
            "MAGHRIB_KEY" to prayerTimesDbModel.maghribMin,
            "ISHAA_KEY" to prayerTimesDbModel.ishaMin

        )
        prayerTimeInfoMap.forEach {
            if (it.key == reminderPrayerTimesModel.key) {
                // The day offset is added to the request code so each weekday of one reminder gets
                // its own PendingIntent instead of replacing the previous one.
                setUpAlarm(
                    context,
                    dayOffset,
                    reminderPrayerTimesModel.key,
                    reminderPrayerTimesModel.adhanPath,
                    reminderPrayerTimesModel.alarmRequestCode + dayOffset,
                    reminderDelayInMins = reminderPrayerTimesModel.delay,
                    adhanTimeInMins = it.value.toInt(),
                )
            }
        }


    }


    fun getDateFormat() = dateFormat
}
