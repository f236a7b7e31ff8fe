/*
 * Data-binding adapter for the list attribute: it hands a non-null list of prayer-time rows to the
 * RecyclerView's MonthlyAdapter, while a null list leaves the shown list unchanged.
 */
package monthly

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dradaro.qiblafinder.muslim.android2023.data.room.prayer.PrayerTimesDbModel
import com.dradaro.qiblafinder.muslim.android2023.ui.monthly.MonthlyAdapter

object  MonthlyBindings {

    @BindingAdapter("list")
    @JvmStatic
    fun bindList(recyclerView: RecyclerView, list: List<PrayerTimesDbModel>?) {
        list?.let {
            // Throws ClassCastException unless the RecyclerView's adapter is a MonthlyAdapter.
            val adapter = recyclerView.adapter as MonthlyAdapter
            adapter.submitList(list)
        }
    }
}
