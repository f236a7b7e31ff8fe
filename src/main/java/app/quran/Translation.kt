/*
 * Serializable holder for one translated verse's text and position, with optional child verses
 * keyed by verse number.
 */
package app.quran

import java.io.Serializable

class Translation : Serializable {

    var verses: HashMap<Int, Verse> = HashMap()

    var chapter: Int = 0
    var verseNumber: Int = 0
    var highlighted: Boolean = false

    var text: String = ""
    var sourceName: String = ""

    /**
     * Returns null when no verse is stored under that number.
     */
    fun getVerseAt(verse: Int): Verse? {
        return verses[verse]
    }

    val verseCount: Int
        get() = verses.size

    override fun toString(): String {
        return "Translation{verse=${chapter}:${verseNumber}, text='${text}'}"
    }
}
