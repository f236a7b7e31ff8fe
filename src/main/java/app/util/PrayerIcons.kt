package app.util

import com.dradaro.qiblafinder.muslim.android2023.R

/** The notification's small icon: another one in the last hour before the next prayer. */
object PrayerIcons {
    fun getPrayerIcon(minutesUntilNextPrayer: Int): Int =
        if (minutesUntilNextPrayer <= 60) R.drawable.ic_notification_prayer_soon else R.drawable.ic_notification_prayer
}
