/*
 * Lists three tanwin entries in a RecyclerView; each row shows a title and small image and hands
 * its whole HarakatModel, examples included, to onClicked when tapped. The list is built once per
 * adapter, so its rows, order and example lists stay fixed while the adapter lives.
 */
package com.app.learn_quran.harakat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.harakat.databinding.ItemHarakatBinding
import com.app.learn_quran.R
import com.app.learn_quran.model.HarakatModel
import com.app.learn_quran.utils.ExampleRepository

/** The three tanwin forms of the tanvin screen, each with its own examples. */
class HarakatAdapter(
    val onClicked: (HarakatModel) -> Unit
) : RecyclerView.Adapter<HarakatAdapter.TanwinViewHolder>() {

    /**
     * Each entry passes the same drawable twice; bind reads only title and imageSmall, the rest
     * travels to onClicked.
     */
    private val items: List<HarakatModel> = listOf(
        HarakatModel(
            R.drawable.harakat_fathatan, R.drawable.harakat_fathatan, "fathatan",
            R.string.harakat_fathatan_description,
            ExampleRepository.shuffleWithIds(ExampleRepository.getFathatanExamples())
        ),
        HarakatModel(
            R.drawable.harakat_kasratan, R.drawable.harakat_kasratan, "kasratan",
            R.string.harakat_kasratan_description,
            ExampleRepository.shuffleWithIds(ExampleRepository.getKasratanExamples())
        ),
        HarakatModel(
            R.drawable.harakat_dammatan, R.drawable.harakat_dammatan, "dammatan",
            R.string.harakat_dammatan_description,
            ExampleRepository.shuffleWithIds(ExampleRepository.getDammatanExamples())
        )
    )

    inner class TanwinViewHolder(private val binding: ItemHarakatBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(harakatModel: HarakatModel) {
            binding.title.text = harakatModel.title
            binding.image.setImageResource(harakatModel.imageSmall)
            // The listener is replaced on every bind, so a recycled row reports the model it now
            // shows.
            binding.root.setOnClickListener { onClicked(harakatModel) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TanwinViewHolder(ItemHarakatBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: TanwinViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size
}
