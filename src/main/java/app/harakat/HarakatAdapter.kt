/*
 * Feeds a RecyclerView with a fixed list of six harakat entries and reports taps through
 * onClicked. Each row shows only the title and the small icon. The whole HarakatModel goes to the
 * callback, including the large image, description and example list, so the receiver has
 * everything it needs for a detail view. The list is built once when the adapter is constructed
 * and is never replaced here.
 */
package app.harakat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.harakat.databinding.ItemHarakatBinding
import app.harakat.res.HarakatIcons
import com.app.learn_quran.R
import com.app.learn_quran.model.HarakatModel
import com.app.learn_quran.utils.ExampleRepository

class HarakatAdapter(
    val onClicked: (HarakatModel) -> Unit
) : RecyclerView.Adapter<HarakatAdapter.HarakatViewHolder>() {
    /**
     * Example lists come from ExampleRepository.shuffleWithIds at construction time, so their
     * order is settled once per adapter instance. Tanwin has an empty example list, which any
     * receiver must handle. Titles are plain strings, while descriptions are string resource ids.
     */
    private var items: List<HarakatModel> = listOf(
        HarakatModel(
            imageSmall = HarakatIcons.fathaSmall,
            imageBig = HarakatIcons.fathaLarge,
            title = "fatha",
            description = R.string.harakat_fatha_description,
            examples = ExampleRepository.shuffleWithIds(ExampleRepository.getFathaExamples())
        ),
        HarakatModel(
            imageSmall = HarakatIcons.kasraSmall,
            imageBig = HarakatIcons.kasraLarge,
            title = "kasra",
            description = R.string.harakat_kasra_description,
            examples = ExampleRepository.shuffleWithIds(ExampleRepository.getKasraExamples())
        ),
        HarakatModel(
            imageSmall = HarakatIcons.dammaSmall,
            imageBig = HarakatIcons.dammaLarge,
            title = "damma",
            description = R.string.harakat_damma_description,
            examples = ExampleRepository.shuffleWithIds(ExampleRepository.getDammaExamples())
        ),
        HarakatModel(
            imageSmall = HarakatIcons.sukunSmall,
            imageBig = HarakatIcons.sukunLarge,
            title = "sukuun",
            description = R.string.harakat_sukun_description,
            examples = ExampleRepository.shuffleWithIds(ExampleRepository.getSukunExamples())
        ),
        HarakatModel(
            imageSmall = HarakatIcons.shaddaSmall,
            imageBig = HarakatIcons.shaddaLarge,
            title = "shadda",
            description = R.string.harakat_shadda_description,
            examples = ExampleRepository.shuffleWithIds(ExampleRepository.getShaddaExamples())
        ),
        HarakatModel(
            imageSmall = HarakatIcons.tanwinSmall,
            imageBig = HarakatIcons.tanwinLarge,
            title = "tanwin",
            description = R.string.harakat_tanwin_description,
            examples = emptyList()
        )
    )

    /**
     * The holder is inner so bind can reach the adapter's onClicked. The listener is set again on
     * every bind, so a recycled row always reports the model it currently shows.
     */
    inner class HarakatViewHolder(private val binding: ItemHarakatBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(harakatModel: HarakatModel) {
            binding.apply {
                title.text = harakatModel.title
                image.setImageResource(harakatModel.imageSmall)
                root.setOnClickListener {
                    onClicked(harakatModel)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HarakatViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        val binding = ItemHarakatBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HarakatViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HarakatViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Always 6, matching the entries in items.
     */
    override fun getItemCount() = items.size
}
