/*
 * Feeds tab-separated chapter text to ChapterRepository.parse. Lines starting with # and blank
 * lines must be skipped, and the verse count must fill the "%d verses" pattern. A gap in chapter
 * numbers or a missing field must raise IOException.
 */
package app.quran.cache

import java.io.BufferedReader
import java.io.IOException
import java.io.StringReader
import org.junit.Assert.assertEquals
import org.junit.Test

class ChapterRepositoryTest {
    private fun parse(text: String) = ChapterRepository.parse(BufferedReader(StringReader(text)), "%d verses")

    @Test
    fun commentsAndBlankLinesAreSkipped() {
        val chapters = parse("# number\tname\tverses\n\n1\tAl-Fatihah\t7\n2\tAl-Baqarah\t286\n")
        assertEquals(listOf(1, 2), chapters.map { it.number })
        assertEquals("286 verses", chapters[1].subtitle)
    }

    @Test(expected = IOException::class)
    fun aChapterOutOfOrderIsRejected() {
        // Chapter 1 followed by 3 leaves out 2, and the parse must reject it.
        parse("1\tAl-Fatihah\t7\n3\tAal-Imran\t200\n")
    }

    @Test(expected = IOException::class)
    fun aLineWithAMissingFieldIsRejected() {
        parse("1\tAl-Fatihah\n")
    }
}
