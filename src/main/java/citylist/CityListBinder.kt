package citylist

import androidx.recyclerview.widget.RecyclerView
import com.dradaro.qiblafinder.muslim.android2023.ui.city.CityAdapter

object CityListBinder {
    @JvmStatic
    fun setCities(recyclerView: RecyclerView, list: List<Any>?) {
        // A null list is ignored, so the adapter keeps its current items.
        list?.let {
            (recyclerView.adapter as CityAdapter).differ.submitList(it)
        }
    }
}
