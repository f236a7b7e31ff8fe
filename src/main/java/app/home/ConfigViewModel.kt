/*
 * Holds two date labels for a screen as LiveData, each seeded once from HijriDateFormatter when
 * the view model is created; this class never sets them again.
 */
package app.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.util.HijriDateFormatter

class ConfigViewModel : ViewModel() {

    private val _primary   = MutableLiveData(HijriDateFormatter.getTodayGregorianLabel())
    val primary: LiveData<String> = _primary

    /**
     * Keeps only the first five characters of primary; a shorter label passes through whole.
     */
    private val _primaryMapped = _primary.map { label ->
        label.take(5)
    }
    val primaryMapped: LiveData<String> = _primaryMapped

    private val _secondary = MutableLiveData(HijriDateFormatter.getCurrentHijriDate())
    val secondary: LiveData<String> = _secondary

    companion object
}
