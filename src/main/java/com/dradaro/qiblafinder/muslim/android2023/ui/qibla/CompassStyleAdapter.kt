/*
 * Shows a list of compass styles in a RecyclerView through data binding. The ListAdapter diffs
 * submitted lists with DiffCallback, and each ViewHolder binds one model together with the shared
 * selected id and the listener. setSelectedId stores a new id and rebinds every row so the
 * highlight can move.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.qibla

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CompassItemBinding

class CompassStyleAdapter(private val listener: Listener) :
    ListAdapter<CompassStyleModel, CompassStyleAdapter.ViewHolder>(CompassStyleAdapter.DiffCallback()) {

    /**
     * Null until setSelectedId is first called; every bound row receives this one value rather
     * than a flag of its own.
     */
    private var selectedId: Int? = null

    inner class ViewHolder(private val binding: CompassItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(model: CompassStyleModel, listener: Listener) {
            binding.model = model
            binding.compassId = selectedId
            binding.listener = listener
            binding.executePendingBindings()
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<CompassStyleModel>() {

        override fun areItemsTheSame(
            oldItem: CompassStyleModel,
            newItem: CompassStyleModel
        ): Boolean = oldItem.name === newItem.name

        override fun areContentsTheSame(
            oldItem: CompassStyleModel,
            newItem: CompassStyleModel
        ): Boolean = oldItem.hashCode() == newItem.hashCode()
    }

    interface Listener {
        fun onStyleSelected(style: CompassStyleModel)
    }

    /**
     * notifyDataSetChanged is needed because the selection lives outside the list items, so
     * DiffUtil would see no change when only the id moves.
     */
    fun setSelectedId(id: Int) {
        selectedId = id
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CompassItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), listener)
    }


}
