/*
 * Binds a ChapterItem into a ChapterCardView. The base bind applies selection and click handling
 * first, then the card gets the chapter's number and both its name and translated name.
 */
package chapterlist

import adapters.ChapterCardAdapter
import cardviews.ChapterCardView
import chapteritems.ChapterItem
import listitems.ListItem

class ChapterCardHolder(adapter: ChapterCardAdapter, private val chapterCard: ChapterCardView) :
    BaseItemHolder(adapter, chapterCard) {

    override fun bind(item: ListItem) {
        // The cast throws ClassCastException if this holder is handed any item that is not a
        // ChapterItem.
        bindChapterItem(item as ChapterItem)
    }

    fun bindChapterItem(item: ChapterItem) {
        super.bind(item)

        val chapter = item.chapter
        chapterCard.setMChapterNumber(chapter.number)
        val name = chapter.name
        val ntrn = chapter.nameTranslation

        chapterCard.showNames(name, ntrn)
    }
}
