package asma

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dradaro.qiblafinder.muslim.android2023.R
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.AsmaUlHusnaModel

/**
 * The 99 names, one row each; the row at the selected key (the name being recited) is highlighted.
 * Tapping a row hands its name to [onClick].
 */
class AsmaAdapter(private val onClick: (AsmaUlHusnaModel) -> Unit) :
    ListAdapter<AsmaUlHusnaModel, AsmaAdapter.AsmaViewHolder>(DIFF) {

    private var selectedKey = 0

    fun setSelectedKey(key: Int) {
        val previous = selectedKey
        selectedKey = key
        notifyItemChanged(previous)
        notifyItemChanged(key)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AsmaViewHolder =
        AsmaViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_asma, parent, false))

    override fun onBindViewHolder(holder: AsmaViewHolder, position: Int) {
        val model = getItem(position)
        holder.number.text = model.id.toString()
        holder.arabic.text = model.arabic
        holder.name.text = model.name
        holder.meaning.text = model.translatedMeaning
        val color = if (position == selectedKey) R.color.asma_selected else R.color.asma_unselected
        holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, color))
        holder.itemView.setOnClickListener { onClick(model) }
    }

    class AsmaViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val number: TextView = ViewCompat.requireViewById(view, R.id.asmaNumber)
        val arabic: TextView = ViewCompat.requireViewById(view, R.id.asmaArabic)
        val name: TextView = ViewCompat.requireViewById(view, R.id.asmaName)
        val meaning: TextView = ViewCompat.requireViewById(view, R.id.asmaMeaning)
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<AsmaUlHusnaModel>() {
            override fun areItemsTheSame(oldItem: AsmaUlHusnaModel, newItem: AsmaUlHusnaModel) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: AsmaUlHusnaModel, newItem: AsmaUlHusnaModel) = oldItem == newItem
        }
    }
}
