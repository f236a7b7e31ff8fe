/*
 * Shows calculation methods in a RecyclerView through a ListAdapter, so callers hand over whole
 * lists and DiffUtil works out which rows changed. Each row binds its model by data binding. A tap
 * passes the model at the row's current position to the callback given at construction.
 */
package app.ui.calculation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dradaro.qiblafinder.muslim.android2023.model.CalculationMethodModel
import app.databinding.CalculationMethodItemBinding

class CalculationAdapter(
    private val onCalculationMethodClicked: (CalculationMethodModel) -> Unit
) : ListAdapter<CalculationMethodModel, CalculationAdapter.CalculationViewHolder>(CalculationDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalculationViewHolder {
        val binding = CalculationMethodItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CalculationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CalculationViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)

        holder.binding.root.setOnClickListener {
            // Reads the position at click time instead of keeping the position from binding, so a
            // row shifted by later list updates reports its current item. NO_POSITION while the
            // row is being removed means the tap is ignored.
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                onCalculationMethodClicked(getItem(currentPosition))
            }
        }
    }

    inner class CalculationViewHolder(val binding: CalculationMethodItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(calculationModel: CalculationMethodModel) {
            binding.model = calculationModel
            // Applies the binding now rather than on the next frame.
            binding.executePendingBindings()
        }
    }

    class CalculationDiffCallback : DiffUtil.ItemCallback<CalculationMethodModel>() {
        override fun areItemsTheSame(oldItem: CalculationMethodModel, newItem: CalculationMethodModel) =
            oldItem.calculationMethodId == newItem.calculationMethodId

        override fun areContentsTheSame(oldItem: CalculationMethodModel, newItem: CalculationMethodModel) =
            oldItem.hashCode() == newItem.hashCode()
    }
}
