/*
 * The view model's LiveData hands screens the fixed list of compass designs and the id of the
 * chosen one. That id starts from SettingsPrefs when the view model is built. selectStyle() saves
 * a new id to the prefs and then publishes it, so observers update and a view model built later
 * starts with the same choice.
 */
package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.prefs.SettingsPrefs
import com.dradaro.qiblafinder.muslim.android2023.R
import com.dradaro.qiblafinder.muslim.android2023.ui.qibla.CompassStyleModel

/**
 * The six compass designs and the chosen one, kept in SettingsPrefs.selectedCompassStyle. Shared by
 * the activity's screens (Home's mini compass, the Qibla screen and the designs list).
 */
class QiblaViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The only store of the choice. selected is seeded from it once, at construction.
     */
    private val prefs = SettingsPrefs(application)

    val compassStyles: LiveData<List<CompassStyleModel>> = MutableLiveData(STYLES)

    /**
     * Exposed read-only through selectedStyleId, so selectStyle is the one path that changes it.
     */
    private val selected = MutableLiveData(prefs.selectedCompassStyle)
    val selectedStyleId: LiveData<Int> = selected

    /**
     * The prefs are written before the LiveData, so the stored value is current by the time
     * observers react. Nothing checks that id belongs to STYLES. The value is set with setValue,
     * which LiveData allows only on the main thread.
     */
    fun selectStyle(id: Int) {
        prefs.selectedCompassStyle = id
        selected.value = id
    }

    private companion object {
        /**
         * Ids 1 to 6. Each design pairs a name string with its dial and needle drawables, numbered
         * like its id.
         */
        val STYLES = listOf(
            CompassStyleModel(1, R.string.compass_style_1, R.drawable.compass_dial_1, R.drawable.compass_needle_1),
            CompassStyleModel(2, R.string.compass_style_2, R.drawable.compass_dial_2, R.drawable.compass_needle_2),
            CompassStyleModel(3, R.string.compass_style_3, R.drawable.compass_dial_3, R.drawable.compass_needle_3),
            CompassStyleModel(4, R.string.compass_style_4, R.drawable.compass_dial_4, R.drawable.compass_needle_4),
            CompassStyleModel(5, R.string.compass_style_5, R.drawable.compass_dial_5, R.drawable.compass_needle_5),
            CompassStyleModel(6, R.string.compass_style_6, R.drawable.compass_dial_6, R.drawable.compass_needle_6),
        )
    }
}
