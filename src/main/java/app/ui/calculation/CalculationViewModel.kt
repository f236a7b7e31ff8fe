package app.ui.calculation

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.H_2
import androidx.lifecycle.M_2
import com.dradaro.qiblafinder.muslim.android2023.model.CalculationMethodModel
import app.prefs.SettingsPrefs

class CalculationViewModel(application: Application) : AndroidViewModel(application) {

    private val prefHelper: SettingsPrefs
    private val calculationMethodsLiveData: M_2<List<CalculationMethodModel>>
    private val selectedMethodLiveData: M_2<CalculationMethodModel>

    init {
        val applicationContext = getApplication<Application>().applicationContext
        prefHelper = SettingsPrefs(applicationContext)
        calculationMethodsLiveData = M_2()
        // This runs before selectedMethodLiveData is assigned, so loadCalculationMethods must
        // touch only calculationMethodsLiveData.
        loadCalculationMethods()
        selectedMethodLiveData = M_2()
    }

    private fun loadCalculationMethods() {
        calculationMethodsLiveData.o(prefHelper.allCalculationMethods2)
    }

    fun getCalculationMethods(): H_2<List<CalculationMethodModel>> {
        return calculationMethodsLiveData
    }

    fun getSelectedMethod(): H_2<CalculationMethodModel> {
        return selectedMethodLiveData
    }

    fun selectCalculationMethod(selectedMethod: CalculationMethodModel) {
        // Rebuilds every stored entry and marks only the one with selectedMethod's
        // calculationMethodId as selected. Nothing is written back to prefHelper here.
        val updatedList = prefHelper.allCalculationMethods2?.map {
            CalculationMethodModel(it.calculationEnumKey, it.fajrAngel, it.calculationMethodId, it.ishaAngel, it.calculationAuthority, it.order, it.calculationMethodId == selectedMethod.calculationMethodId)
        }

        // Without a stored list, neither value changes.
        if (updatedList != null) {
            selectedMethodLiveData.o(selectedMethod)
            calculationMethodsLiveData.o(updatedList)
        }
    }
}
