/*
 * Shows a list of chapter numbers as cards in a RecyclerView, taking each card's name and
 * translation text from the fragment's chapter data source when the card is bound. Tapping a card
 * opens that chapter through the navigator. The card's favorite button instead shows a
 * confirmation dialog headed by a copy of the card, and confirming asks the fragment's settings
 * view model to load the chapter. The list given to setChapterNumbers is the one source for item
 * count, ids and binding.
 */
package app.chapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.dialog.AlertDialogBuilder
import app.navigation.ChapterNavigator
import app.reader.ReaderFragment
import app.resources2.ColorIds
import app.resources2.IconAttrs
import app.widgets.ChapterCardView
import extensions.dpToPx
import extensions.setMarginsAll

class ChapterListAdapter(
    private val fragment: ReaderFragment
) : RecyclerView.Adapter<ChapterListAdapter.ChapterViewHolder>() {

    /**
     * Replaced as a whole by setChapterNumbers; the adapter reads the new list on its next count,
     * id or bind call.
     */
    private var chapterNumbers: List<Int> = listOf()

    init {
        // Stable ids come from getItemId, so the chapter numbers in the list must be unique.
        setHasStableIds(true)
    }

    fun setChapterNumbers(numbers: List<Int>) {
        chapterNumbers = numbers
    }

    override fun getItemCount(): Int {
        return chapterNumbers.size
    }

    /**
     * The chapter number doubles as the stable id, e.g. chapter 7 gets id 7 at whatever position
     * it sits.
     */
    override fun getItemId(position: Int): Long {
        return chapterNumbers[position].toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterViewHolder {

        // List cards are built in selection mode; the dialog header card in showChapterOptions is
        // built without it.
        val card = ChapterCardView(parent.context, isSelectionMode = true).apply {

            setBackgroundResource(IconAttrs.listCardBackground)

            elevation = dpToPx(parent.context, 2f)
            (layoutParams as? ViewGroup.MarginLayoutParams)?.setMarginsAll(dpToPx(parent.context, 5f))
        }

        return ChapterViewHolder(card)
    }

    override fun onBindViewHolder(holder: ChapterViewHolder, position: Int) {
        val chapterNumber = chapterNumbers[position]
        holder.bind(chapterNumber)
    }

    inner class ChapterViewHolder(private val card: ChapterCardView) : RecyclerView.ViewHolder(card) {
        fun bind(chapterNumber: Int) {
            // Name and info are fetched on every bind, so a recycled holder shows the chapter it
            // was just bound to.
            val localizedName = fragment.chapterDataSource().getChapterName(itemView.context, chapterNumber)
            val translationInfo = fragment.chapterDataSource().getTranslationInfo(chapterNumber)
            card.mChapterNumber = chapterNumber
            card.setChapterInfo(localizedName, translationInfo)

            // Both listeners are set again on every bind so that a reused card never acts on its
            // previous chapter; each lambda captures this bind's values.
            card.setOnClickListener {
                openChapter(chapterNumber, it)
            }

            card.setOnFavoriteButtonClickListener {
                showChapterOptions(chapterNumber, localizedName, translationInfo)
            }
        }

        private fun openChapter(chapterNumber: Int, view: View) {
            ChapterNavigator.openChapter(view.context, chapterNumber)
        }

        private fun showChapterOptions(chapterNumber: Int, localizedName: String, translationInfo: String) {
            val context = itemView.context

            // A second card, not in selection mode, is filled with the same name and info and
            // serves as the dialog's header.
            val header =
                ChapterCardView(context).apply {
                    mChapterNumber = chapterNumber
                    setChapterInfo(localizedName, translationInfo)

                    setBackgroundResource(IconAttrs.dialogCardBackground)
                }
            header.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMarginsAll(dpToPx(itemView.context, 10f))
            }


            AlertDialogBuilder.from(context)
                .setTitle(ColorIds.chapterDialogTitle)
                .setView(header)
                .setStyle(6)
                .setNegativeButton(ColorIds.cancel, null)
                .setPositiveButton(ColorIds.confirm) { _, _ ->
                    onOptionSelected(this@ChapterListAdapter, context, chapterNumber)
                }
                .show()
        }

        private fun onOptionSelected(
            adapter: ChapterListAdapter,
            context: Context,
            chapterNumber: Int
        ) {
            val viewModel = adapter.fragment.settingsViewModel()
            // Whether a load actually happens is decided inside loadChapterIfNecessary.
            viewModel.loadChapterIfNecessary(context, chapterNumber)
        }

    }
}
