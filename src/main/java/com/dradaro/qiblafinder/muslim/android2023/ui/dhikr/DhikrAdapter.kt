/*
 * Shows a list of DhikrModel rows through data binding: each row gets its model and the shared
 * DhikrCallback, which the layout uses to report delete and select actions. Lists given to
 * submitList are diffed with DhikrDiffCallback.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.dhikr

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DhikrItemBinding

class DhikrAdapter(private val listener: DhikrCallback) : ListAdapter<DhikrModel, DhikrAdapter.DhikrViewHolder>(DhikrDiffCallback()) {

    interface DhikrCallback {
        fun onDeleteDhikr(dhikrModel: DhikrModel)
        fun onSelectDhikr(dhikrModel: DhikrModel)
    }

    inner class DhikrViewHolder(private val binding: DhikrItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Sets both variables, then runs pending bindings at once so a recycled row shows its new
         * model now and not after a later pass.
         */
        fun bind(model: DhikrModel, listener: DhikrCallback) {
            binding.dhikr = model
            binding.dhikrCallback = listener
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DhikrAdapter.DhikrViewHolder {
        val binding = DhikrItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DhikrViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DhikrViewHolder, position: Int) {
        val dhikr = getItem(position)
        holder.bind(dhikr, listener)
    }

    class DhikrDiffCallback : DiffUtil.ItemCallback<DhikrModel>() {
        /**
         * Both checks compare data-class hashes, which cover every constructor field, so a change
         * to any field usually makes the row count as removed and reinserted, not updated in
         * place.
         */
        override fun areItemsTheSame(oldItem: DhikrModel, newItem: DhikrModel): Boolean {
            return oldItem.hashCode() == newItem.hashCode()
        }

        override fun areContentsTheSame(oldItem: DhikrModel, newItem: DhikrModel): Boolean {
            return oldItem.hashCode() == newItem.hashCode()
        }

    }
}
