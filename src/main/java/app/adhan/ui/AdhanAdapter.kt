/*
 * Shows a list of AdhanModel rows where at most one row, matched by id, carries the selected icon.
 * Rows come from setAdhans, and the selection comes from setSelectedId or from tapping a row.
 * Every change redraws the whole list.
 */
package app.adhan.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AdhanItemBinding
import app.res.DrawableIds
import com.dradaro.qiblafinder.muslim.android2023.model.AdhanModel

class AdhanAdapter(private val onAdhanClicked: (AdhanModel) -> Unit) : RecyclerView.Adapter<AdhanAdapter.AdhanViewHolder>() {
    /**
     * Starts empty, so getItemCount is 0 until setAdhans is called.
     */
    private var adhans: List<AdhanModel> = emptyList()
    /**
     * -1 means nothing is selected; a row shows the selected icon only when its id equals this
     * value.
     */
    private var selectedId: Int = -1

    @SuppressLint("NotifyDataSetChanged")
    fun setAdhans(newList: List<AdhanModel>) {
        adhans = newList
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedId(id:Int){
        selectedId = id
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdhanViewHolder {
        val binding = AdhanItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AdhanViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AdhanViewHolder, position: Int) {
        val adhanModel = adhans[position]
        holder.bind(adhanModel)
        holder.itemView.setOnClickListener {
            // The selection is stored and the whole list redrawn, so the previously selected row
            // loses its icon; the callback then receives the tapped model.
            selectedId = adhanModel.id
            notifyDataSetChanged()
            onAdhanClicked(adhanModel)
        }
        // Set on every bind because ViewHolders are reused; without this, a recycled row would
        // keep the icon of its previous item.
        val checkImage = if (adhanModel.id == selectedId) DrawableIds.selectedIcon else DrawableIds.unselectedIcon
        holder.binding.checkImage.setImageResource(checkImage)

    }

    override fun getItemCount(): Int {
        return adhans.size
    }

    inner class AdhanViewHolder(val binding: AdhanItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(adhanModel: AdhanModel) {
            binding.adhan = adhanModel
            // Applies the new model to the views right away rather than on the next frame, so the
            // row is filled before it is measured.
            binding.executePendingBindings()
        }
    }
}
