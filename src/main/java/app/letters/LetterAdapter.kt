/*
 * Shows letters in a RecyclerView, with each row filling three text views from its model. A click
 * on a row passes that row's model to onClicked. setLetters replaces the whole list and redraws
 * all rows.
 */
package app.letters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.letters.databinding.LetterItemBinding
import com.app.learn_quran.model.BrineLioModel

class LetterAdapter(
    val onClicked: (BrineLioModel) -> Unit
) : RecyclerView.Adapter<LetterAdapter.LetterViewHolder>() {

    private var letters: List<BrineLioModel> = emptyList()

    inner class LetterViewHolder(private val binding: LetterItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(letter: BrineLioModel) {
            binding.arabicTextView.text = letter.arabic
            binding.translationTextView.text = letter.translatedReading
            binding.transliterationTextView.text = letter.transcript

            // The listener is set again on every bind and captures this letter, so a recycled row
            // reports the model it shows now rather than an earlier one.
            binding.root.setOnClickListener {
                onClicked(letter)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LetterViewHolder {
        val binding = LetterItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LetterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LetterViewHolder, position: Int) {
        holder.bind(letters[position])
    }

    override fun getItemCount(): Int = letters.size

    /**
     * Keeps the given list by reference, and since no diff is computed, notifyDataSetChanged
     * rebinds every visible row.
     */
    fun setLetters(letterList: List<BrineLioModel>) {
        letters = letterList
        notifyDataSetChanged()
    }
}
