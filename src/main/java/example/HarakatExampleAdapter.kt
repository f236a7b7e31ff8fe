/*
 * Shows ExampleModel pages, one item view per example. setItems swaps in the whole list and
 * redraws every item. Each holder reads the shared items list for its counter and arrow states.
 * Arrow clicks go to the listener and audio clicks go to SoundPlayer.
 */
package example

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.media.LetterSelectListener
import app.media.SoundPlayer
import com.app.learn_quran.model.ExampleModel
import com.app.learn_quran.utils.setEnabledWithAlpha
import databinding.ItemExampleBinding

/**
 * Pages of example words: the word, its reading, its number and a button that plays its sound;
 * the arrows hand paging to the listener.
 */
open class HarakatExampleAdapter(
    private val listener: LetterSelectListener
) : RecyclerView.Adapter<HarakatExampleAdapter.ExampleViewHolder>() {

    private var items: List<ExampleModel> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(examples: List<ExampleModel>) {
        items = examples
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ExampleViewHolder(ItemExampleBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ExampleViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun getItemCount(): Int = items.size

    inner class ExampleViewHolder(private val binding: ItemExampleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(example: ExampleModel, position: Int) {
            binding.textArabic.text = example.text_arabic
            binding.textReading.text = example.text_reading
            // The counter uses the example's own exampleId over the list size, not its position.
            // For example, exampleId 2 with 5 items shows 2 / 5.
            binding.textNumber.text = "${example.exampleId} / ${items.size}"
            // Arrow state comes from position. With 3 items, page 0 gets false for previous and
            // page 2 gets false for next, while page 1 gets true for both.
            binding.imagePrevious.setEnabledWithAlpha(position > 0)
            binding.imageNext.setEnabledWithAlpha(position < items.size - 1)
            binding.imagePrevious.setOnClickListener { listener.onPrevious() }
            binding.imageNext.setOnClickListener { listener.onNext() }
            binding.btnAudio.setOnClickListener { view ->
                SoundPlayer.playSound(view.context, example.audioFile, object : SoundPlayer.PlaybackListener {
                    // The audio button is turned off while the sound plays and back on when it
                    // finishes, so taps during playback are ignored.
                    override fun onStart() {
                        binding.btnAudio.isEnabled = false
                    }

                    override fun onFinished() {
                        binding.btnAudio.isEnabled = true
                    }
                })
            }
        }
    }
}
