/*
 * Exposes the adhan models read from SettingsPrefs as read-only LiveData. The list is read once,
 * at construction, and this class never updates the LiveData afterward.
 */
package app.adhan.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.prefs.SettingsPrefs
import com.dradaro.qiblafinder.muslim.android2023.model.AdhanModel

class AdhanViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = SettingsPrefs(application.applicationContext)
    private val adhansLiveData = MutableLiveData(repository.allAdhanModels)
    val adhans: LiveData<List<AdhanModel>?> = adhansLiveData

}
