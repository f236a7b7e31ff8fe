/*
 * Pairs translation book info with a mutable selection flag as an entry.
 */
package bookinfo

import app.entry.BaseEntry
import app.quran.TranslationBookInfo

internal class BookEntry(val bookInfo: TranslationBookInfo) : BaseEntry() {
  var isSelected = false
}
