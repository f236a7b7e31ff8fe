/*
 * Shows either ayats or hadiths in one RecyclerView, with every row using the same TimeRowsBinding
 * layout. setAyats and setHadiths each replace their list and redraw all rows. While the ayat list
 * is non-empty it alone drives both the count and the binding, and the hadith list is shown only
 * when there are no ayats. Tapping a row passes its model to the matching constructor callback.
 */
package app.ui.scripture

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TimeRowsBinding
import strings.AppStrings
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.AyatModel
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.HadithModel

class ScriptureAdapter(
    private val hadithClicked: (HadithModel) -> Unit,
    private val ayatClicked: (AyatModel) -> Unit
) : RecyclerView.Adapter<ScriptureAdapter.ScriptureViewHolder>() {

    /**
     * Both lists start empty, so no rows appear until a setter is called.
     */
    private var ayats = listOf<AyatModel>()
    private var hadiths = listOf<HadithModel>()

    // Ayats take precedence over hadiths when both are set.
    override fun getItemCount(): Int {
        val list = if (ayats.isNotEmpty()) ayats else hadiths
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScriptureViewHolder {
        val binding = TimeRowsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ScriptureViewHolder(binding)
    }

    fun setAyats(ayats: List<AyatModel>) {
        this.ayats = ayats
        // notifyDataSetChanged redraws every row because old and new lists are never compared.
        notifyDataSetChanged()
    }

    fun setHadiths(hadiths: List<HadithModel>) {
        this.hadiths = hadiths
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ScriptureViewHolder, position: Int) {
        // This is the same test as getItemCount, so position always indexes the list that was
        // counted.
        if (ayats.isNotEmpty()) {
            val ayat = ayats[position]

            // Visibility is restored explicitly because a recycled row may have been hidden by the
            // hadith branch.
            holder.binding.textArabic.visibility = View.VISIBLE
            holder.binding.textArabic.text = ayat.arabic

            holder.binding.fourthText.text = ayat.sure_name

            // The label is the AppStrings resource text, then a colon and a space, then ayat_no.
            holder.binding.thirdText.text =
                "${holder.binding.root.context.getText(AppStrings.ayatNumberLabel)}: ${ayat.ayat_no}"

            holder.binding.secondText.text = ayat.content

            // Setting a new listener replaces the one left on a recycled row, so taps reach the
            // item bound now.
            holder.binding.root.setOnClickListener {
                ayatClicked(ayat)
            }
        } else if (hadiths.isNotEmpty()) {
            val hadith = hadiths[position]
            // textArabic is hidden rather than cleared, so stale ayat text on a recycled row stays
            // out of view.
            holder.binding.textArabic.visibility = View.GONE

            holder.binding.fourthText.text = hadith.reference

            holder.binding.secondText.text = hadith.hadith

            holder.binding.thirdText.text = hadith.position

            holder.binding.root.setOnClickListener {
                hadithClicked(hadith)
            }
        }
    }

    inner class ScriptureViewHolder(val binding: TimeRowsBinding) :
        RecyclerView.ViewHolder(binding.root)
}
