package app.ui.calculation

import com.dradaro.qiblafinder.muslim.android2023.model.CalculationMethodModel
import app.prefs.SettingsPrefs

/** Looks up the authority of the selected calculation method, or an empty string if there is none. */
object SelectedAuthorityResolver {

    /**
     * Uses the first selected method. The result is empty if there is no stored list, no selected
     * method, or a null authority.
     */
    fun getSelectedAuthority(prefHelper: SettingsPrefs): String {
        var selectedAuthority = ""
        prefHelper.allCalculationMethods?.let { list ->
            list.firstOrNull { it.isCalculationSelected }?.let { selectedModel ->
                selectedModel.calculationAuthority?.let { selectedAuthority = it }
            }
        }
        return selectedAuthority
    }
}
