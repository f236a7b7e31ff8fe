package app.notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.dradaro.qiblafinder.muslim.android2023.data.room.prayer.PrayerTimesDbModel
import daily.DailyViewModel

/**
 * Today's and tomorrow's stored rows as the prayer-times notification last got them; the
 * calculation screen shows them as today's rows, with its progress bar until they are there.
 */
class NotificationViewModel : DailyViewModel() {
    var currentPrayerTimesDbModel: PrayerTimesDbModel? = null
        set(value) {
            field = value
            value?.let(::markCurrent)
        }

    var nextPrayerTimesDbModel: PrayerTimesDbModel? = null
        set(value) {
            field = value
            value?.let(::markNext)
        }

    val loadingLiveData: LiveData<Boolean> = getDailyModels().map { it == null }
}
