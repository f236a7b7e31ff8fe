package testutil

import android.content.Context
import com.dradaro.qiblafinder.muslim.android2023.data.room.prayer.PrayerTimesDb
import com.dradaro.qiblafinder.muslim.android2023.data.room.prayer.PrayerTimesDbModel
import com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.days.ReminderDayDataBase
import com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.days.ReminderDayModel
import com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.times.ReminderPrayerTimesDatabase
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.concurrent.thread

/** Today's weekday as the reminder-days table stores it (Monday 2 … Saturday 7, Sunday 8). */
fun todayReminderDay(): ReminderDayModel {
    val day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
    return ReminderDayModel(if (day == Calendar.SUNDAY) 8 else day, "Today", true)
}

/** The prayer times row of today ([daysAhead] later), with the six prayers 10 minutes apart from [fajrMin] on. */
fun todayPrayerTimes(fajrMin: Int, daysAhead: Int = 0): PrayerTimesDbModel {
    val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, daysAhead) }.time
    val date = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(day) + "T00:00:00"
    val m = (0..5).map { fajrMin + it * 10 }
    return PrayerTimesDbModel(
        date, "istanbul", "Istanbul", "Turkey", "", m[0], "", m[1], "", m[2], "", m[3], "", m[4], "", m[5], "1"
    )
}

/**
 * The reminder databases are static singletons that outlive a Robolectric test. This drops them, so
 * the next use opens them anew in this test's data folder and writes the defaults as on a first
 * start (from the adhans saved by then), and empties the prayer-times database.
 */
fun resetReminderDatabases(context: Context) {
    for (type in listOf(ReminderPrayerTimesDatabase::class.java, ReminderDayDataBase::class.java)) {
        type.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }
    thread { PrayerTimesDb.getDatabase(context).clearAllTables() }.join()
}

/** Opens the reminder databases and waits until the defaults that their create callbacks write are in. */
fun awaitReminderDefaults(context: Context) {
    val times = ReminderPrayerTimesDatabase.getDatabase(context).openHelper
    val days = ReminderDayDataBase.getDatabase(context).openHelper
    fun count(table: String, db: androidx.sqlite.db.SupportSQLiteOpenHelper) =
        db.readableDatabase.query("SELECT COUNT(*) FROM $table").use { it.moveToFirst(); it.getInt(0) }
    thread {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end &&
            (count("remainder_prayer_times_table", times) < 6 || count("reminder_days_table", days) < 7)) Thread.sleep(10)
        // Each database writes its defaults on another thread, when it is created.
        Thread.sleep(300)
    }.join()
}
