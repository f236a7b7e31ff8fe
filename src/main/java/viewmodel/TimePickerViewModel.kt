package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The date converter's direction: false converts a Gregorian date to Hijri, true the reverse. */
class TimePickerViewModel : ViewModel() {
    private val hijriToGregorian = MutableLiveData(false)

    val isHijriToGregorian: LiveData<Boolean> get() = hijriToGregorian

    fun setHijriToGregorian(value: Boolean) {
        hijriToGregorian.value = value
    }
}
