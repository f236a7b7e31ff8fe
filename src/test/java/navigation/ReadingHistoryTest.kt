/*
 * Checks, through Robolectric's application context, that ReadingHistory lists recorded chapters
 * newest first, with no repeats and no more than five.
 */
package navigation

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReadingHistoryTest {
    @Test
    fun newestFirstWithoutRepeatsAndAtMostFive() {
        val ctx = ApplicationProvider.getApplicationContext<android.content.Context>()
        listOf(1, 2, 3, 2, 4, 5, 6, 7).forEach { ReadingHistory.record(ctx, it) }
        // Recording 2 a second time puts it above 3. Of the seven distinct chapters, the five
        // newest are then 7, 6, 5, 4, 2, and 1 and 3 drop out.
        assertEquals(listOf(7, 6, 5, 4, 2), ReadingHistory.chapters(ctx))
    }
}
