/*
 * Renders one day's prayer name and time pairs inside a row of MonthlyAdapter. MonthlyAdapter
 * creates this adapter on every bind and submits the list built by MonthlyDetailFactory. Items are
 * matched by title, and their contents are compared through the data class hashCode.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.monthly

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MonthlyItemBinding

class MonthlyDetailAdapter :
    ListAdapter<MonthlyAdapter.MonthlyDetailModel, MonthlyDetailAdapter.ViewHolder>(
        DiffCallback()
    ) {
    class DiffCallback : DiffUtil.ItemCallback<MonthlyAdapter.MonthlyDetailModel>() {

        override fun areItemsTheSame(
            oldItem: MonthlyAdapter.MonthlyDetailModel,
            newItem: MonthlyAdapter.MonthlyDetailModel,
        ): Boolean {
            // The title is the prayer label, so a row keeps its identity while only its time
            // changes.
            return oldItem.title == newItem.title
        }

        override fun areContentsTheSame(
            oldItem: MonthlyAdapter.MonthlyDetailModel,
            newItem: MonthlyAdapter.MonthlyDetailModel,
        ): Boolean {
            // MonthlyDetailModel is a data class, so its hash covers both title and time. A
            // changed time for the same title therefore rebinds the row.
            return oldItem.hashCode() == newItem.hashCode()
        }
    }

    inner class ViewHolder(private val binding: MonthlyItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindMonthlyDetail(monthlyDetailModel: MonthlyAdapter.MonthlyDetailModel) {
            binding.setMonthlyDetail(monthlyDetailModel)
            // This binds right away, so the label and time are correct before the row is drawn.
            binding.executePendingBindings()
        }
    }

    fun bind(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindMonthlyDetail(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = MonthlyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bind(holder, position)
    }
}
