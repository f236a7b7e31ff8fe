/*
 * Binding adapters for the calculation method screen. One fills the list's adapter; the other
 * makes a TextView save the shown list to SettingsPrefs and navigate back after an interstitial.
 */
package app.ui.calculation

import app.ads.showInterstitial
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradaro.qiblafinder.muslim.android2023.activities.MainActivity
import com.dradaro.qiblafinder.muslim.android2023.model.CalculationMethodModel
import androidx.navigation.findNavController
import app.prefs.SettingsPrefs

/** Binding helpers for the calculation method list. */
object CalculationViews {

    @JvmStatic
    fun TextView.bindClickListener(activity: MainActivity, list: List<CalculationMethodModel>?) {
        // With a null list no listener is set, so any earlier listener stays in place.
        if (list != null) setOnClickListener { onViewClicked(this, list, it) }
    }

    private fun onViewClicked(view: TextView, list: List<CalculationMethodModel>, it: View) {
        showInterstitial({
            saveAndNavigateBack(view, list)
        })
    }

    private fun saveAndNavigateBack(view: TextView, list: List<CalculationMethodModel>) {
        SettingsPrefs(view.context).allCalculationMethods = list
        view.findNavController().navigateUp()
    }

    @JvmStatic
    fun submitCalculations(recyclerView: RecyclerView, list: List<CalculationMethodModel>?) {
        // Expects the RecyclerView's adapter to be a CalculationAdapter; otherwise the cast
        // throws.
        if (list != null) {
            (recyclerView.adapter as CalculationAdapter).submitList(list)
        }
    }
}
