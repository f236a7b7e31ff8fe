/*
 * Formats the current time with a SimpleDateFormat pattern in the English locale; timestamp
 * applies a year-to-seconds pattern.
 */
package app.network

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DateUtils2 {
    @JvmStatic
    val timestamp: String
        get() = format2("yyyy-MM-dd HH:mm:ss")

    fun format2(pattern: String?): String {
        val c = Calendar.getInstance()
        return SimpleDateFormat(pattern, Locale.ENGLISH).format(c.time)
    }
}
