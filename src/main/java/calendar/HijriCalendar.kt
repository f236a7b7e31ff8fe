package calendar

import android.icu.util.IslamicCalendar

/** The Hijri calendar of the date converter: the platform's Islamic calendar, Umm al-Qura reckoning. */
class HijriCalendar : IslamicCalendar() {
    init {
        calculationType = CalculationType.ISLAMIC_UMALQURA
    }
}
