/*
 * Hands a list to the adapter already attached to a RecyclerView and ignores a null list;
 * @JvmStatic exposes both functions as Java static methods.
 */
package app.home2

import androidx.recyclerview.widget.RecyclerView
import com.dradaro.qiblafinder.muslim.android2023.model.HomeCategoryModel
import com.dradaro.qiblafinder.muslim.android2023.ui.daily.DailyModel

object RecyclerBindings {

    @JvmStatic
    fun setHomeAdapterCategories(recyclerView: RecyclerView, categories: List<HomeCategoryModel>?) {
        categories?.let {
            // A HomeCategoryAdapter must already be attached, otherwise the cast throws.
            val adapter = recyclerView.adapter as HomeCategoryAdapter
            adapter.setCategories(it)
        }
    }

    @JvmStatic
    fun setHomeAdapterDetails(recyclerView: RecyclerView, details: List<DailyModel>?) {
        details?.let {
            // HomeDetailAdapter must already be attached; submitList diffs the new list against
            // the old one.
            val adapter = recyclerView.adapter as HomeDetailAdapter
            adapter.submitList(it)
        }
    }
}
