/*
 * Shows a list of DuaModel items in a RecyclerView, with each row a data-bound DuaItemBinding.
 * submitList replaces the whole list and redraws every row, and tapping a row passes its model to
 * the click callback given to the constructor.
 */
package app.dua.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DuaItemBinding
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.DuaModel

class DuaListAdapter(
    private val onDuaModelClicked: (DuaModel) -> Unit
) : RecyclerView.Adapter<DuaListAdapter.DuaViewHolder>() {

    private var models: List<DuaModel> = listOf()
    fun submitList(newList: List<DuaModel>) {
        models = newList
        notifyDataSetChanged()
    }


    inner class DuaViewHolder(val binding: DuaItemBinding):RecyclerView.ViewHolder(
        binding.root
    ) {
        fun bind(duaModel: DuaModel) {
            this.binding.model = duaModel
            // Applies the bound model now rather than on the next frame, so a recycled row does
            // not briefly show its old item.
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DuaViewHolder {
        return DuaViewHolder(
            DuaItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: DuaViewHolder, position: Int) {
        holder.bind(models[position])
        holder.binding.root.setOnClickListener {
            onDuaModelClicked.invoke(models[position])
        }
    }

    override fun getItemCount(): Int = models.size
}
