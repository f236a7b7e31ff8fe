package testutil

import com.dradaro.qiblafinder.muslim.android2023.data.room.prayer.PrayerTimesDbModel
import com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.days.ReminderDayModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Today's weekday as the reminder-days table stores it (Monday 2 … Saturday 7, Sunday 8). */
fun todayReminderDay(): ReminderDayModel {
    val day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
    return ReminderDayModel(if (day == Calendar.SUNDAY) 8 else day, "Today", true)
}

/** Today's prayer times row, with the six prayers 10 minutes apart from [fajrMin] on. */
fun todayPrayerTimes(fajrMin: Int): PrayerTimesDbModel {
    val date = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(Date()) + "T00:00:00"
    val m = (0..5).map { fajrMin + it * 10 }
    return PrayerTimesDbModel(
        date, "istanbul", "Istanbul", "Turkey", "", m[0], "", m[1], "", m[2], "", m[3], "", m[4], "", m[5], "1"
    )
}
