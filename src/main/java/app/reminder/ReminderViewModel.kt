/*
 * Holds the reminder vibration switch and sound level for the UI. Both LiveData values are read
 * from SettingsPrefs once at creation, and later changes are written back to the prefs. After
 * creation, observers get values from the LiveData, not from the prefs.
 */
package app.reminder

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.prefs.SettingsPrefs

class ReminderViewModel(application: Application) : AndroidViewModel(application) {

    private val settings: SettingsPrefs
    private val enabledLiveData: MutableLiveData<Boolean>
    private val valueLiveData: MutableLiveData<Int>

    init {
        settings = SettingsPrefs(getApplication<Application>().applicationContext)
        enabledLiveData = MutableLiveData(settings.isReminderVibrationEnabled)
        valueLiveData = MutableLiveData(settings.reminderSoundLevel)
    }

    /**
     * Toggles vibration: it flips the LiveData and saves the new value. It
     * does nothing while the value is null.
     */
    fun toggleEnabled() {
            enabledLiveData.value?.let { isEnabled ->
                enabledLiveData.value = !isEnabled
                settings.isReminderVibrationEnabled = !isEnabled
            }
        }

    fun getValueLiveData(): LiveData<Int> {
        return valueLiveData
    }

    fun getEnabledLiveData(): LiveData<Boolean> {
        return enabledLiveData
    }

    /**
     * Only a valid offset is saved. The value LiveData is not updated here, so observers keep the
     * value read at creation.
     */
    fun saveOffset(offset: Int, isValid: Boolean) {
        if (isValid) {
            settings.reminderSoundLevel = offset
        }
    }
}
