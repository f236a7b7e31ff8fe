/*
 * Counts down to a clock time today and passes the remaining time to a callback once a second.
 * Each round builds a date from today's year, month and day plus the given "HH:mm" string, and
 * takes the gap from now in milliseconds. It formats that gap as HH:mm:ss, waits a second and
 * calls itself again, until cancel() sets the flag.
 */
package app.prefs

import app.util.PrayerTimeUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.delay

class TimeNotifier {

    private val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.ROOT)

    private var cancelled = false

    // Reports the remaining time until today's given "HH:mm" once a second until cancelled.
    suspend fun announceTime(
        timeZoneId: String?,
        action: (String) -> Unit
    ) {
        val now = Calendar.getInstance()
        // A null time string returns at once, so the callback is never called.
        val timeZone = timeZoneId ?: return

        val formatedString =
            "${now.get(Calendar.YEAR)}-${now.get(Calendar.MONTH) + 1}-${now.get(Calendar.DAY_OF_MONTH)} $timeZone:00"
        val targetDate =
            PrayerTimeUtils.instance.getRootDateFormat().parse(formatedString) ?: return

        val dateDiff = targetDate.time - System.currentTimeMillis()
        // Formatting in UTC turns the gap straight into a clock reading: 3,723,000 ms prints
        // "01:03:43".
        timeFormat.timeZone = TimeZone.getTimeZone("UTC")

        action(timeFormat.format(dateDiff))

        delay(1000)

        if (!cancelled)
            announceTime(timeZoneId, action)
    }

    fun cancel() {
        cancelled = true
    }

}
