/*
 * Base fragment that maps one city's fetched prayer times to database rows, notifies about today's
 * prayer, then clears and saves the stored prayer times. Subclasses set cityName and call
 * fillPrayerTimesDb only after onViewCreated, because the mapper reads prefHelper.
 * scheduleTodayNotifications finds today's row by date and passes it, with the row after it, to
 * the shared notification view model.
 */
package app.home

import android.os.Bundle
import android.text.format.DateUtils
import android.util.Log
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import api.mapper.PrayerTimesDbMapper
import api.viewmodel.SearchAndPrayerViewModel
import app.notification.NotificationViewModel
import app.prefs.PrayerNotifier
import app.prefs.SettingsPrefs
import com.dradaro.qiblafinder.muslim.android2023.data.room.prayer.PrayerTimesDbModel
import com.dradaro.qiblafinder.muslim.android2023.data.room.prayer.PrayerTimesViewModel
import com.dradaro.qiblafinder.muslim.android2023.model.PrayerTimesForOneCity
import com.dradaro.qiblafinder.muslim.android2023.ui.city.room.CityModel
import com.dradaro.qiblafinder.muslim.android2023.ui.city.room.CityViewModel
import java.text.SimpleDateFormat
import java.util.Locale

abstract class HomeCityCalculationBase : Fragment() {
    lateinit var prefHelper: SettingsPrefs
    var prayerTimesList: MutableList<CityModel>? = null
    var cityName: String? = null

    val mainViewModel: SearchAndPrayerViewModel by viewModels()
    val prayerTimesDbViewModel: PrayerTimesViewModel by viewModels()
    val cityViewModel: CityViewModel by viewModels()
    val notificationViewModel: NotificationViewModel by viewModels()
    val dateFormat by lazy { SimpleDateFormat("yyyy-MM-dd", Locale.ROOT) }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Until this runs, any access to prefHelper, such as in fillPrayerTimesDb, throws
        // UninitializedPropertyAccessException.
        prefHelper = SettingsPrefs(view.context)
    }

    fun fillPrayerTimesDb(prayerTimesForOneCity: PrayerTimesForOneCity, cityModel: CityModel) {
        val tempPrayerTimesDbModel: List<PrayerTimesDbModel>? = PrayerTimesDbMapper.toDbModels(
            prefHelper,
            prayerTimesForOneCity,
            cityModel,
            cityName
        )
        Log.d(
            "HomeCityCalculationBase",
            "fillPrayerTimesDbOnBaseClass: tempPrayerTimesDbModel?.size:" + tempPrayerTimesDbModel?.size
        )

        // A null or empty mapping leaves stored rows untouched and posts no notification.
        if (!tempPrayerTimesDbModel.isNullOrEmpty()) {
            Log.d("HomeCityCalculationBase", "fillPrayerTimesDbOnBaseClass: start filling prayer db")
            // Notifications are built from the newly mapped list, not from rows read back after
            // saving.
            scheduleTodayNotifications(tempPrayerTimesDbModel, true)
            prayerTimesDbViewModel.clearPrayerTimes()
            prayerTimesDbViewModel.savePrayerTimes(tempPrayerTimesDbModel)
        }
    }

    fun scheduleTodayNotifications(
        list: List<PrayerTimesDbModel>,
        notificationEnabled: Boolean
    ) {
        list.forEach {
            // Parse the date and compare it with today
            val dateString = it.date.substringBefore("T") // Keep only the date part before "T"
            // SimpleDateFormat.parse throws ParseException for text it cannot read, and that ends
            // the whole loop.
            val dbDate = dateFormat.parse(dateString)
            // If several rows fall on today, each one overwrites the view model fields, so the
            // last match wins.
            if (dbDate != null && DateUtils.isToday(dbDate.time)) {
                // indexOf returns the first equal row. getOrNull then yields null when today is
                // the list's last row.
                val index = list.indexOf(it)
                notificationViewModel.currentPrayerTimesDbModel = it
                notificationViewModel.nextPrayerTimesDbModel = list.getOrNull(index + 1)
                if (notificationEnabled) {
                    Log.d("HomeCityCalculationBase", "xxxx1 getNewPrayerTimesDbModelList: createNotif")
                    // Cancels the notification with this ID before posting the current one.
                    NotificationManagerCompat.from(requireActivity().applicationContext).cancel(
                        190463
                    )
                    PrayerNotifier.showNotification(
                        requireActivity().applicationContext,
                        it
                    )
                }
            }
        }
    }

    companion object {}
}
