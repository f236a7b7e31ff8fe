/*
 * Serializable description of one translation book, identified by its slug.
 */
package app.quran

import java.io.Serializable

class TranslationBookInfo(val slug: String) : Serializable {

    companion object

    var title: String = ""
    var translator: String = ""
    var displayName: String = ""
    var description: String = ""
    var languageCode: String = ""
    /**
     * Holds -1 until a value is assigned.
     */
    var lastUpdated: Long = -1L
    var fileName: String = ""

    val displayTitle: String
        get() = formatTitle(false)

    val isUrdu: Boolean
        get() = languageCode == "ur"

    fun formatTitle(forSpinner: Boolean): String {
        // Spinner titles are bare; any other use gets a dash prefix.
        return if (forSpinner) title else "— $title"
    }

    /**
     * Compares slug only, so two books with the same slug but different titles are equal. hashCode
     * uses the same field, which keeps hash lookups consistent with equals.
     */
    override fun equals(other: Any?): Boolean {
        return if (other !is TranslationBookInfo) false else slug == other.slug
    }

    override fun hashCode(): Int {
        return slug.hashCode()
    }

    override fun toString(): String {
        return "QuranTranslBookInfo(slug='$slug', langCode='$languageCode'"
    }
}
