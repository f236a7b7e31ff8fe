/*
 * Shows a list of letter models in a RecyclerView, one data-bound row per letter. setLetters
 * replaces the whole list. Each view holder binds its model and the shared listener, sets the
 * previous and next arrows from the model's id, and shows the letter that follows in tvArabic. Ids
 * are read as 1-based positions, so id equals index plus one.
 */
package app.brinelio

import app.databinding.BrineLioItemBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.media.LetterSelectListener
import app.media.SoundPlayer
import com.app.learn_quran.model.BrineLioModel
import com.app.learn_quran.utils.setEnabledWithAlpha

class BrineLioAdapter(
    val mListener: LetterSelectListener
) : RecyclerView.Adapter<BrineLioAdapter.BrineLioViewHolder>() {

    /**
     * The inner view holder reads this at bind time. It starts empty, which gives zero rows until
     * setLetters is called.
     */
    private var letters: List<BrineLioModel> = emptyList()

    fun setLetters(letterList: List<BrineLioModel>) {
        // The list is kept by reference, not copied. notifyDataSetChanged then rebinds every row
        // because no per-item diff is computed.
        this.letters = letterList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrineLioViewHolder {
        val binding = BrineLioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BrineLioViewHolder(binding)
    }

    override fun getItemCount(): Int = letters.size

    override fun onBindViewHolder(holder: BrineLioViewHolder, position: Int) {
        holder.bind(letters[position])
    }

    inner class BrineLioViewHolder(private val binding: BrineLioItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(brineLioModel: BrineLioModel) {
            binding.apply {
                binding.model = brineLioModel
                binding.listener = mListener
                // Flushes the binding now so the views hold this model's values before the manual
                // changes below.
                executePendingBindings()
                // Id 1 disables the previous arrow, and an id equal to the list size disables
                // next.
                binding.imagePrevious.setEnabledWithAlpha(brineLioModel.id != 1)
                binding.imageNext.setEnabledWithAlpha(brineLioModel.id != letters.size)

                // Shows the following letter, wrapping around to the first after the last one
                if (brineLioModel.id == letters.size) {
                    tvArabic.text = letters[0].arabic
                } else if (letters.size > brineLioModel.id + 1) {
                    // With 1-based ids, letters[id] is the next item: for five letters, id 2 shows
                    // letters[2], the third.
                    tvArabic.text = letters[(brineLioModel.id)].arabic
                } else {
                    // Reached when id is size minus one, where last() equals letters[id]: for five
                    // letters, id 4 shows letters[4].
                    tvArabic.text = letters.last().arabic
                }
                // The listener is set again on every bind, so a recycled holder plays its current
                // model's sound.
                binding.btnAudio.setOnClickListener { view ->
                    onItemClicked(brineLioModel, view)
                }
            }
        }


        private fun onItemClicked(model: BrineLioModel, view: View) {
            // A model without rawFile makes the click do nothing.
            model.rawFile?.let { resId ->
                val appContext = binding.root.context
                val intValue = resId.toInt()
                SoundPlayer.playSound(
                    appContext,
                    intValue,
                    object : SoundPlayer.PlaybackListener {
                        override fun onFinished() {
                            binding.progressBar.visibility = View.INVISIBLE
                            binding.imgAudio.visibility = View.VISIBLE
                            binding.btnAudio.isEnabled = true
                        }

                        // While the sound plays, the button is disabled and its icon is swapped
                        // for the progress bar, which blocks repeated taps. onFinished reverses
                        // all three changes.
                        override fun onStart() {
                            binding.btnAudio.isEnabled = false
                            binding.progressBar.visibility = View.VISIBLE
                            binding.imgAudio.visibility = View.INVISIBLE
                        }
                    })
            }
        }
    }
}
