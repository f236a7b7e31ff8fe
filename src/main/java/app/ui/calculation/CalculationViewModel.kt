/*
 * Keeps the list of calculation methods read from SettingsPrefs and the method the user picked,
 * and exposes both as read-only LiveData. Picking a method rebuilds the list from preferences with
 * a selection flag on each entry. Nothing is written back to preferences here.
 */
package app.ui.calculation

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dradaro.qiblafinder.muslim.android2023.model.CalculationMethodModel
import app.prefs.SettingsPrefs

class CalculationViewModel(application: Application) : AndroidViewModel(application) {

    private val prefHelper: SettingsPrefs
    private val calculationMethodsLiveData: MutableLiveData<List<CalculationMethodModel>>
    private val selectedMethodLiveData: MutableLiveData<CalculationMethodModel>

    init {
        val applicationContext = getApplication<Application>().applicationContext
        prefHelper = SettingsPrefs(applicationContext)
        // Must be created before loadCalculationMethods, which writes into it.
        // selectedMethodLiveData has no value until a selection is made.
        calculationMethodsLiveData = MutableLiveData()
        loadCalculationMethods()
        selectedMethodLiveData = MutableLiveData()
    }

    private fun loadCalculationMethods() {
        calculationMethodsLiveData.value = prefHelper.allCalculationMethods
    }

    fun getCalculationMethods(): LiveData<List<CalculationMethodModel>> {
        return calculationMethodsLiveData
    }

    fun getSelectedMethod(): LiveData<CalculationMethodModel> {
        return selectedMethodLiveData
    }

    fun selectCalculationMethod(selectedMethod: CalculationMethodModel) {
        // Marks only entries whose id matches the chosen one: with ids 1, 2, 3 and method 2
        // chosen, the flags become false, true, false.
        val updatedList = prefHelper.allCalculationMethods?.map {
            CalculationMethodModel(it.calculationEnumKey, it.fajrAngel, it.calculationMethodId, it.ishaAngel, it.calculationAuthority, it.order, it.calculationMethodId == selectedMethod.calculationMethodId)
        }

        if (updatedList != null) {
            selectedMethodLiveData.value = selectedMethod
            calculationMethodsLiveData.value = updatedList
        }
    }
}
