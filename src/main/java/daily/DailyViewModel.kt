package daily

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.PrayerTimeUtils
import com.dradaro.qiblafinder.muslim.android2023.data.room.prayer.PrayerTimesDbModel
import com.dradaro.qiblafinder.muslim.android2023.ui.daily.DailyModel
import resources.AppStrings
import com.dradaro.qiblafinder.muslim.android2023.R

/**
 * Today's six prayer rows (Home, Daily, the calculation preview): each row runs from its own time
 * to the next one, isha's to tomorrow's fajr, and the row whose span holds the present minute is
 * the selected one. Before today's fajr no row is selected.
 */
open class DailyViewModel : ViewModel() {
    private val today = MutableLiveData<PrayerTimesDbModel?>()
    private val tomorrow = MutableLiveData<PrayerTimesDbModel?>()
    private val dailyModels = MediatorLiveData<List<DailyModel>?>().apply {
        addSource(today) { value = buildRows(it, tomorrow.value) }
        addSource(tomorrow) { value = buildRows(today.value, it) }
    }

    /** Today's stored row: its city and country head the Daily screen. */
    val prayerTimesModel: LiveData<PrayerTimesDbModel?> get() = today

    fun getDailyModels(): LiveData<List<DailyModel>?> = dailyModels

    fun markCurrent(model: PrayerTimesDbModel) {
        today.value = model
    }

    fun markNext(model: PrayerTimesDbModel) {
        tomorrow.value = model
    }

    companion object {
        fun buildRows(today: PrayerTimesDbModel?, tomorrow: PrayerTimesDbModel?): List<DailyModel>? {
            today ?: return null
            val times = listOf(
                Triple(AppStrings.fajr, today.fajr, today.fajrMin),
                Triple(AppStrings.sunrise, today.sunrise, today.sunriseMin),
                Triple(AppStrings.dhuhr, today.dhuhr, today.dhuhrMin),
                Triple(AppStrings.asr, today.asr, today.asrMin),
                Triple(AppStrings.maghrib, today.maghrib, today.maghribMin),
                Triple(AppStrings.isha, today.isha, today.ishaMin),
            )
            val now = PrayerTimeUtils.getCurrentMinuteOfDay()
            return times.mapIndexed { index, (name, start, startMin) ->
                val next = times.getOrNull(index + 1)
                val end = next?.second ?: tomorrow?.fajr ?: today.fajr
                val selected = now >= startMin && (next == null || now < next.third)
                DailyModel(name, R.drawable.ic_prayer_active, R.drawable.ic_prayer_passive, start, end, selected)
            }
        }
    }
}
