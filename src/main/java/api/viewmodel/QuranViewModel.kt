/*
 * Reads the names JSON from the assets on the IO dispatcher and publishes it through a state flow
 * that moves from empty to loading to success.
 */
package api.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.UiState
import app.util.AssetReader
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.AsmaUlHusnaListModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Loads the 99 names from the assets for MainActivity's first-run seeding, the way
 * SearchAndPrayerViewModel loads the duas, ayats and hadiths.
 */
class QuranViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Starts empty, so collectors see no data until loadAsmaUlHusna is called; outside code gets
     * only the read-only view below.
     */
    private val _asmaUlHusnaFlow = MutableStateFlow<UiState>(UiState.EmptyState)
    val asmaUlHusnaFlow: StateFlow<UiState> = _asmaUlHusnaFlow.asStateFlow()

    fun loadAsmaUlHusna() = viewModelScope.launch(Dispatchers.IO) {
        _asmaUlHusnaFlow.emit(UiState.LoadingState)
        val jsonString = AssetReader.instance.readAssetAsString(getApplication<Application>().applicationContext, "all_asmaul_husna.json")
        // A TypeToken subclass keeps the generic element type, which a plain class literal would
        // lose to erasure.
        val listType = object : TypeToken<ArrayList<AsmaUlHusnaListModel>>() {}.type
        // The cast allows null, so the success state may carry a null list that collectors must
        // handle.
        val asmaUlHusnas = Gson().fromJson(jsonString, listType) as ArrayList<AsmaUlHusnaListModel>?
        _asmaUlHusnaFlow.emit(UiState.SuccessState(asmaUlHusnas))
    }
}
