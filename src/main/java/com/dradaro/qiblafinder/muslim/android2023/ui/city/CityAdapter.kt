/*
 * Shows CityModel rows in a RecyclerView, keeping the list in an AsyncListDiffer that works out
 * updates off the main thread with CityDiffCallback. Callers submit new lists through getDiffer(),
 * and the adapter reads differ.currentList for the item count and for binding. A tap on a row goes
 * to the CityAdapterListener. The start icon is shown only when buttonsVisible is true, and a tap
 * on it goes to the CityDeleteListener. A tap does nothing until the matching listener has been
 * set.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.city

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CityItemBinding
import com.dradaro.qiblafinder.muslim.android2023.ui.city.room.CityModel

class CityAdapter(private val buttonsVisible: Boolean) :
    RecyclerView.Adapter<CityAdapter.CityViewHolder>() {
    interface CityAdapterListener {
        fun onCityClick(item: CityModel)
    }

    interface CityDeleteListener {
        fun onCityDelete(item: CityModel)
    }

    private var listener: CityAdapterListener? = null
    private var deleteListener: CityDeleteListener? = null

    private var itemCallback: ((item: CityModel) -> Unit)? = null

    private val diffCallback: CityDiffCallback = CityDiffCallback()
    /**
     * Passing this lets the differ send insert, remove, move and change notifications straight to
     * this adapter, so no manual notify calls are needed.
     */
    private val differ: AsyncListDiffer<CityModel> = AsyncListDiffer(this, diffCallback)

    fun getDiffer(): AsyncListDiffer<CityModel> {
        return differ
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: CityViewHolder, position: Int) {
        val item = differ.currentList[position]
        holder.bind(item)

        holder.binding.startIcon.visibility = if (buttonsVisible == true) View.VISIBLE else View.GONE
        holder.binding.endIcon.visibility = if (buttonsVisible == true) View.VISIBLE else View.GONE

        // Listeners are attached again on each bind so that each closure captures the item now
        // shown in this recycled holder; with a null listener the tap does nothing.
        holder.binding.root.setOnClickListener {
            listener?.onCityClick(item)
        }
        holder.binding.startIcon.setOnClickListener {
            deleteListener?.onCityDelete(item)
        }
        holder.binding.endIcon.setOnClickListener {
            itemCallback?.invoke(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityViewHolder {
        val binding = CityItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CityViewHolder(binding)
    }

    inner class CityViewHolder(val binding: CityItemBinding):
        RecyclerView.ViewHolder(binding.root) {
        fun bind(cityModel: CityModel) {
            binding.model = cityModel
            // Applies the binding at once instead of on the next frame, so the row shows the new
            // model before RecyclerView measures it.
            binding.executePendingBindings()
        }
    }

    class CityDiffCallback : DiffUtil.ItemCallback<CityModel>() {
        override fun areItemsTheSame(oldItem: CityModel, newItem: CityModel): Boolean {
            // Rows with equal ids count as the same city, so the differ can animate moves and
            // in-place changes instead of a remove followed by an insert.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: CityModel, newItem: CityModel): Boolean {
            // The data-class hashCode covers every constructor property, so a change to, for
            // example, selected or qiblaDegree leads to a rebind.
            return oldItem.hashCode() == newItem.hashCode()
        }
    }

    fun setListener(cityAdapterListener: CityAdapterListener) {
        this.listener = cityAdapterListener
    }

    fun setDeleteListener(cityDeleteListener: CityDeleteListener) {
        this.deleteListener = cityDeleteListener
    }

    companion object

}
