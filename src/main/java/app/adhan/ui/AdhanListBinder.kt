/*
 * Passes a non-null list to the RecyclerView's AdhanAdapter; a null list is ignored and the shown
 * rows stay.
 */
package app.adhan.ui

import androidx.recyclerview.widget.RecyclerView
import com.dradaro.qiblafinder.muslim.android2023.model.AdhanModel

object AdhanListBinder {
    @JvmStatic
    fun bindAdhans(recyclerView: RecyclerView, list: List<AdhanModel>?) {
        list?.let {
            (recyclerView.adapter as AdhanAdapter).setAdhans(it)
        }
    }
}
