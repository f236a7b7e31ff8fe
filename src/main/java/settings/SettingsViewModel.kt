/*
 * Holds the saved city selection as LiveData: select and deselect change CityPrefs, reload it into
 * the state, then show a toast.
 */
package settings

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.MessageHelper
import app.prefs.CityPrefs
import app.resources2.ColorIds

class SettingsViewModel : ViewModel() {
    /**
     * The getter reads mutableState on each access, so declaring it above its backing field never
     * sees an unset value.
     */
    val state: LiveData<Any?> get() = mutableState
    private val mutableState = MutableLiveData<Any?>()
    fun select(ctx: Context, id: Int) {
        CityPrefs.add(ctx,id)
        refresh(ctx)
        MessageHelper.showToastRes(ctx, ColorIds.selectedMessage, 0)
    }

    fun isEnabled(ctx: Context, id: Int): Boolean {
        return CityPrefs.contains(ctx,id)
    }

    fun refresh(ctx: Context) {
        // Setting value directly means refresh must be called on the main thread.
        mutableState.value = CityPrefs.load(ctx)
    }

    fun deselect(ctx: Context, id: Int) {
        CityPrefs.remove(ctx,id)
        refresh(ctx)
        MessageHelper.showToastRes(ctx, ColorIds.deselectedMessage, 0)
    }
}
