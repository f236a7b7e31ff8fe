/*
 * Builds a fixed list of thirteen home categories once, when the view model is created, and
 * publishes it through a read-only LiveData. Each entry pairs a string key with a title and with
 * small and large drawable ids. The adapter picks one of the two images. The list is built inside
 * a viewModelScope coroutine. That scope dispatches on the main thread, and only there may a
 * LiveData value be set directly. No other method changes the list, so observers only ever see
 * this one value.
 */
package app.home2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.res.AppStrings
import app.res.DrawableIds
import com.dradaro.qiblafinder.muslim.android2023.model.HomeCategoryModel
import kotlinx.coroutines.launch

class HomeViewModel : ViewModel() {

    private val categoriesLiveData: MutableLiveData<List<HomeCategoryModel>> = MutableLiveData()

    /**
     * Loading starts in init, so the list exists before any observer attaches. LiveData gives its
     * latest value to observers that attach later, so they still receive it.
     */
    init {
        loadCategories()
    }

    private fun loadCategories() {
        viewModelScope.launch {
            // The order of the add calls is the order shown on screen, because the adapter indexes
            // the list by position.
            val categoryList = arrayListOf<HomeCategoryModel>()
            categoryList.add(
                HomeCategoryModel(
                    "quran", AppStrings.quran,
                    DrawableIds.quranSmall, DrawableIds.quranBig
                )
            )
            categoryList.add(
                HomeCategoryModel(
                    "monthly_prayer_times", AppStrings.monthlyPrayerTimes, DrawableIds.monthlyPrayerTimesSmall, DrawableIds.monthlyPrayerTimesBig
                )
            )
            categoryList.add(
                HomeCategoryModel(
                    "qibla_finder", AppStrings.qiblaFinder, DrawableIds.qiblaFinderSmall, DrawableIds.qiblaFinderBig
                )
            )
            categoryList.add(
                HomeCategoryModel(
                    "elif_ba", AppStrings.elifBa, DrawableIds.elifBaSmall, DrawableIds.elifBaBig
                )
            )
            categoryList.add(
                HomeCategoryModel(
                    "reminder", AppStrings.reminder, DrawableIds.reminderSmall, DrawableIds.reminderBig
                )
            )
            categoryList.add(
                HomeCategoryModel(
                    "salah_tracking", AppStrings.salahTracking, DrawableIds.salahTrackingSmall, DrawableIds.salahTrackingBig
                )
            )
            categoryList.add(
                HomeCategoryModel(
                    "dhikr", AppStrings.dhikr, DrawableIds.dhikrSmall, DrawableIds.dhikrBig
                )
            )
            categoryList.add(
                HomeCategoryModel(
                    "asmaul_husna", AppStrings.asmaulHusna, DrawableIds.asmaulHusnaSmall, DrawableIds.asmaulHusnaBig
                )
            )
            categoryList.add(
                HomeCategoryModel(
                    "date_converter", AppStrings.dateConverter, DrawableIds.dateConverterSmall, DrawableIds.dateConverterBig
                )
            )
            categoryList.add(
                HomeCategoryModel(
                    "verses", AppStrings.verses, DrawableIds.versesSmall, DrawableIds.versesBig
                )
            )
            categoryList.add(
                HomeCategoryModel(
                    "hadith", AppStrings.hadith, DrawableIds.hadithSmall, DrawableIds.hadithBig
                )
            )
            categoryList.add(
                HomeCategoryModel(
                    "daily_prayer_times", AppStrings.dailyPrayerTimes, DrawableIds.dailyPrayerTimesSmall, DrawableIds.dailyPrayerTimesBig
                )
            )
            categoryList.add(
                HomeCategoryModel(
                    "duas", AppStrings.duas, DrawableIds.duasSmall, DrawableIds.duasBig
                )

            )

            // The list is assigned through value rather than postValue. This is valid because
            // viewModelScope runs the coroutine on the main thread.
            categoriesLiveData.value = categoryList
        }
    }

    /**
     * The mutable holder is returned under the read-only LiveData type, so only this class can
     * publish new values.
     */
    val categories: LiveData<List<HomeCategoryModel>>
        get() = categoriesLiveData
}
