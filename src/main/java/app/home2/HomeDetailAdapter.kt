/*
 * Lists DailyModel rows through ListAdapter. Each submitted list is diffed against the previous
 * one with DailyDiffCallback, so only rows that changed are rebound. The isPrayerTime flag is
 * fixed at construction and shows or hides the prayer icon on every row alike.
 */
package app.home2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DailyItemBinding
import com.dradaro.qiblafinder.muslim.android2023.ui.daily.DailyModel

class HomeDetailAdapter(private val isPrayerTime: Boolean) :
    ListAdapter<DailyModel, HomeDetailAdapter.DailyViewHolder>(DailyDiffCallback()) {

    inner class DailyViewHolder(private val binding: DailyItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(dailyModel: DailyModel) {
            binding.dailyModel = dailyModel
            binding.executePendingBindings()
        }

        fun getBinding(): DailyItemBinding {
            return binding
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DailyViewHolder {
        val binding =
            DailyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DailyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DailyViewHolder, position: Int) {
        holder.bind(getItem(position))
        // Visibility is set in both branches because a recycled holder keeps whatever value it was
        // last given.
        if (isPrayerTime) {
            holder.getBinding().prayerIcon.visibility = View.VISIBLE
        } else {
            holder.getBinding().prayerIcon.visibility = View.GONE
        }
    }

    class DailyDiffCallback : DiffUtil.ItemCallback<DailyModel>() {
        override fun areItemsTheSame(
            oldItem: DailyModel,
            newItem: DailyModel
        ): Boolean {
            // Rows match on prayerName alone, so an old and a new item with the same prayerName
            // count as one row even if their other fields differ. areContentsTheSame then decides
            // whether that row is rebound.
            return oldItem.prayerName == newItem.prayerName
        }

        override fun areContentsTheSame(
            oldItem: DailyModel,
            newItem: DailyModel
        ): Boolean {
            // Contents compare by hashCode, so the fields that DailyModel's hashCode covers decide
            // whether a matched row counts as changed.
            return oldItem.hashCode() == newItem.hashCode()
        }
    }
}
