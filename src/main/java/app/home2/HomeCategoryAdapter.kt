/*
 * Shows home categories in a RecyclerView, with each row bound through a data-binding layout. Each
 * row shows either the model's small or its big image, depending on a flag fixed for the whole
 * adapter. setCategories replaces the whole list and redraws every row. Each bind attaches a click
 * listener that passes that row's model to the callback.
 */
package app.home2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CategoryItemBinding
import com.dradaro.qiblafinder.muslim.android2023.model.HomeCategoryModel

class HomeCategoryAdapter(
    private val isSmallImage: Boolean = true,
    private val onItemClicked: (HomeCategoryModel) -> Unit
) : RecyclerView.Adapter<HomeCategoryAdapter.HomeCategoryViewHolder>() {

    private var categories: List<HomeCategoryModel> = emptyList()

    inner class HomeCategoryViewHolder(private val binding: CategoryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(categoryModel: HomeCategoryModel) {
            binding.model = categoryModel
            binding.executePendingBindings()
        }

        fun getBinding(): CategoryItemBinding {
            return binding
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HomeCategoryViewHolder {
        val binding =
            CategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HomeCategoryViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(holder: HomeCategoryViewHolder, position: Int) {
        holder.bind(categories[position])
        // The lambda captures the bound position and indexes categories only when clicked, so it
        // reports the model that sits at that index at click time.
        holder.getBinding().root.setOnClickListener {
            onItemClicked.invoke(categories[position])
        }
        // This runs on every bind, so true always shows smallImage and false always shows
        // bigImage, whatever the recycled view held before.
        holder.getBinding().iconView.setImageResource(
            if (isSmallImage) categories[position].smallImage else categories[position].bigImage
        )
    }

    /**
     * Keeps the given list by reference, with no diff, so notifyDataSetChanged rebinds all visible
     * rows.
     */
    fun setCategories(newList: List<HomeCategoryModel>) {
        this.categories = newList
        notifyDataSetChanged()
    }
}
