/*
 * Shows one row per PrayerTimesDbModel, bound through data binding, and gives each row a nested
 * list of prayer names and times. On each bind, MonthlyDetailFactory turns the row's model into
 * label and time pairs, using the adapter's Context for the labels. A fresh MonthlyDetailAdapter
 * then fills the row's inner list. MonthlyDetailModel is declared here and shared with that inner
 * adapter.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.monthly

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PrayerListItemBinding
import com.dradaro.qiblafinder.muslim.android2023.data.room.prayer.PrayerTimesDbModel

class MonthlyAdapter(private val context: Context) :
    ListAdapter<PrayerTimesDbModel, MonthlyAdapter.ViewHolder>(PrayerTimesDiffCallback()) {
    class PrayerTimesDiffCallback : DiffUtil.ItemCallback<PrayerTimesDbModel>() {
        override fun areItemsTheSame(
            oldItem: PrayerTimesDbModel,
            newItem: PrayerTimesDbModel,
        ): Boolean {
            // Rows count as the same item when their dates match, so DiffUtil can animate changes
            // instead of replacing rows.
            return oldItem.date == newItem.date
        }

        override fun areContentsTheSame(
            oldItem: PrayerTimesDbModel,
            newItem: PrayerTimesDbModel,
        ): Boolean {
            // Contents are compared only by hashCode; when the hashes match, the row is not
            // rebound.
            return oldItem.hashCode() == newItem.hashCode()
        }

    }

    inner class ViewHolder(val binding: PrayerListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindPrayerTimes(prayerTimesDbModel: PrayerTimesDbModel) {
            binding.setPrayerTimes(prayerTimesDbModel)
            // This applies the binding now, so a recycled row shows the new day before it is laid
            // out.
            binding.executePendingBindings()
        }
    }

    @Keep
    data class MonthlyDetailModel(val title: String, val time: String)

    fun bind(holder: ViewHolder, position: Int) {
        val curModel = getItem(position)
        holder.bindPrayerTimes(curModel)
        val list = MonthlyDetailFactory.create(context, curModel)
        /**
         * Each bind sets a new inner adapter, so a recycled row never shows the previous day's
         * times.
         */
        val adapter = MonthlyDetailAdapter()
        holder.binding.prayerList.adapter = adapter
        adapter.submitList(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            PrayerListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bind(holder, position)
    }
}
