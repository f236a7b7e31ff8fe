/*
 * Submits a city list to the RecyclerView's CityAdapter differ; a null list is ignored, and any
 * other adapter type makes the cast throw.
 */
package citylist

import androidx.recyclerview.widget.RecyclerView
import com.dradaro.qiblafinder.muslim.android2023.ui.city.CityAdapter
import com.dradaro.qiblafinder.muslim.android2023.ui.city.room.CityModel

object CityListBinder {
    @JvmStatic
    fun setCities(recyclerView: RecyclerView, list: List<CityModel>?) {
        list?.let {
            (recyclerView.adapter as CityAdapter).getDiffer().submitList(it)
        }
    }
}
