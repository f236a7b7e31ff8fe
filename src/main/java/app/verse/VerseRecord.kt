/*
 * Holds a verse position given by book, chapter and verse numbers, together with a timestamp, a
 * creation string and an optional mutable note. formatTimestamp turns the creation string into a
 * localized label whose detail depends on how close it is to the current date. duplicate makes a
 * copy that keeps the note. toString reports only the chapter and verse.
 */
package app.verse

import android.content.Context
import app.resources2.R
import java.text.MessageFormat
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoField
import java.util.Calendar

data class VerseRecord @JvmOverloads constructor(
    val timestamp: Long,
    val chapterNo: Int,
    val verseNo: Int,
    val bookNo: Int,
    val createdAt: String?,
    var note: String? = null
) {

    // copy that carries the note over
    fun duplicate(): VerseRecord {
        // The five-argument overload leaves note null, so it is set afterwards; because note is a
        // var, reassigning it on either copy later does not change the other.
        val copy = VerseRecord(timestamp, chapterNo, verseNo, bookNo, createdAt)
        copy.note = note
        return copy
    }

    fun formatTimestamp(ctx: Context): String? {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

        // A null createdAt or text not matching "yyyy-MM-dd HH:mm:ss" throws inside this block,
        // and the method then returns null.
        try {
            val temporalAccessor = formatter.parse(createdAt)
            val year = temporalAccessor.get(ChronoField.YEAR)
            val month = temporalAccessor.get(ChronoField.MONTH_OF_YEAR)
            val day = temporalAccessor.get(ChronoField.DAY_OF_MONTH)

            val now = Calendar.getInstance()
            val currentYear = now[Calendar.YEAR]
            // Calendar.MONTH counts from 0 while MONTH_OF_YEAR counts from 1, so the +1 makes the
            // two comparable.
            val currentMonth = now[Calendar.MONTH] + 1
            val currentDay = now[Calendar.DAY_OF_MONTH]

            // The comparison uses the device's default time zone, and the year, month and day must
            // all match for the label to count as today.
            if (currentYear == year) {
                if (currentMonth == month && currentDay == day) {
                    // Uses a 12-hour clock with a locale-dependent AM/PM marker; for example,
                    // 14:05 parsed today becomes "02:05 PM" inside todayTime.
                    val timeFormatter = DateTimeFormatter.ofPattern("hh:mm a")
                    return ctx.getString(
                        R.string.todayTime,
                        timeFormatter.format(temporalAccessor)
                    )
                } else {
                    val dateFormatter = DateTimeFormatter.ofPattern("dd MMM")
                    val timeFormatter = DateTimeFormatter.ofPattern("hh:mm a")
                    val formattedDate = dateFormatter.format(temporalAccessor)
                    val formattedTime = timeFormatter.format(temporalAccessor)
                    return ctx.getString(
                        R.string.dateAndTime,
                        formattedDate,
                        formattedTime
                    )
                }
            } else {
                // Only dates from other years include the year, so earlier dates in the current
                // year show just day and month.
                val dateFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy")
                val timeFormatter = DateTimeFormatter.ofPattern("hh:mm a")
                val formattedDate = dateFormatter.format(temporalAccessor)
                val formattedTime = timeFormatter.format(temporalAccessor)
                return ctx.getString(
                    R.string.dateAndTime,
                    formattedDate,
                    formattedTime
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    override fun toString(): String {
        // MessageFormat applies locale number grouping, so a verseNo of 1234 prints as "1,234" in
        // an English locale; bookNo, timestamp and note are left out.
        return MessageFormat.format("(VERSE: chapterNo: {0}, verseNo: {1})", chapterNo, verseNo)
    }

}
