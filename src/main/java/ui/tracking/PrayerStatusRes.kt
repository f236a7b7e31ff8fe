package ui.tracking

import com.dradaro.qiblafinder.muslim.android2023.R
import tracking.PrayerStatus

/** The icon that the tracking screen shows for a prayer in this status. */
val PrayerStatus.imageRes: Int
    get() = when (this) {
        PrayerStatus.EMPTY -> R.drawable.tracking_empty
        PrayerStatus.PERFORMED -> R.drawable.tracking_performed
        PrayerStatus.QADHA_DONE -> R.drawable.tracking_qadha_done
        PrayerStatus.QADHA_REQUIRED -> R.drawable.tracking_qadha_required
        PrayerStatus.FOR_WOMAN -> R.drawable.tracking_for_woman
    }

/** The label of the status's counter; EMPTY has none, so it gets no counter. */
val PrayerStatus.textRes: Int?
    get() = when (this) {
        PrayerStatus.EMPTY -> null
        PrayerStatus.PERFORMED -> R.string.tracking_performed
        PrayerStatus.QADHA_DONE -> R.string.tracking_qadha_done
        PrayerStatus.QADHA_REQUIRED -> R.string.tracking_qadha_required
        PrayerStatus.FOR_WOMAN -> R.string.tracking_for_woman
    }
