/*
 * Formats a fixed Gregorian day with the default locale set to US. The label must show the day,
 * the Hijri month's English name and the Hijri year.
 */
package app.util

import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HijriDateFormatterTest {
    @Test
    fun hijriLabelNamesTheHijriMonth() {
        Locale.setDefault(Locale.US)
        val day = GregorianCalendar(2026, Calendar.DECEMBER, 16, 12, 0).time
        assertEquals("7 Rajab 1448", HijriDateFormatter.formatHijriDate(day))
    }
}
