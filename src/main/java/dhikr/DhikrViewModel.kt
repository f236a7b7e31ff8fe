/*
 * Holds the state of a dhikr counter: a stored list of dhikr entries, a running count and a
 * target, each exposed as read-only LiveData. List edits read the list from SettingsPrefs, change
 * a copy, write it back and then publish it, so storage and observers stay in step. Count and
 * target live only in memory and both start at 0. increment reads the stored preferences on every
 * call to decide whether to refuse at the target, play a sound or vibrate.
 */
package dhikr

import media.MediaSources
import app.prefs.SettingsPrefs
import app.prefs.SoundPlayer
import app.prefs.VibrationHelper
import android.app.Application
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dradaro.qiblafinder.muslim.android2023.ui.dhikr.DhikrModel

class DhikrViewModel(
    application: Application
) : AndroidViewModel(application) {

    companion object

    private val repository = SettingsPrefs(application.applicationContext)
    private val dhikr = MutableLiveData(repository.allDhikrs)
    private val count = MutableLiveData(0)
    private val target = MutableLiveData(0)

    /**
     * If the stored list is null, currentList is null and nothing is saved or published.
     */
    fun addDhikr(name: String, target: Int) {
        val currentList = repository.allDhikrs?.toMutableList()
        currentList?.add(DhikrModel(name = name, target = target))
        currentList?.toList()?.let { repository.allDhikrs = it }
        currentList?.let { dhikr.value = it }
    }

    /**
     * Lowers the target, not the count, by one and stops at 0.
     */
    fun decrementCount() {
        target.value?.let {
            if (it > 0)
                target.value = it - 1
        }
    }

    fun removeDhikr(dhikrModel: DhikrModel) {
        val currentList = repository.allDhikrs?.toMutableList()
        // Refuses to remove when exactly one entry is stored, even if that entry is not
        // dhikrModel. An entry that is not found leaves the list unchanged, but it is still saved
        // and published.
        if (currentList?.size == 1) {
            return
        }

        currentList?.remove(dhikrModel)
        currentList?.toList()?.let { repository.allDhikrs = it }
        currentList?.let { this.dhikr.value = it }
    }

    /** =========================== Exposed read-only LiveData =========================== **/
    val dhikrs: LiveData<List<DhikrModel>?> get() = dhikr
    val count_: LiveData<Int> get() = count
    val target_: LiveData<Int> get() = target

    fun increment() {
        // A target of 0 means no limit. Example: with target 33 and count 33, a toast is shown and
        // the count stays at 33.
        if (repository.dhikrStopCountingEnabled &&
            target.value != 0 &&
            count.value == target.value
        ) {
            Toast.makeText(
                this.getApplication<Application>().applicationContext,
                "Stop counting on target enabled",
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // A null count ends the call without a sound or vibration.
        val newCount = count.value?.plus(1) ?: return
        count.value = newCount

        if (repository.dhikrCounterSoundEnabled)
            SoundPlayer.playSound(
                getApplication<Application>().applicationContext,
                MediaSources.COUNTER_SOUND
            )

        // Compared after the increment, so the count is at least 1 here and a target of 0 never
        // triggers vibration.
        if (repository.dhikrVibrateOnTargetEnabled &&
            count.value == target.value
        ) VibrationHelper.vibrate(
            getApplication<Application>().applicationContext,
            500L
        )
    }

    fun incrementTarget() {
        target.value?.plus(1)?.let { target.value = it }
    }

    fun reset() {
        count.value = 0
        setTarget(0)
    }

    fun setTarget(target: Int) {
        this.target.value = target
    }

}
