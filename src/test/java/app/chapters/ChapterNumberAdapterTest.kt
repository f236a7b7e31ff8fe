/*
 * Builds ChapterNumberAdapter in descending mode with a stub ReaderPresenter. It checks that the
 * adapter lists 114 chapters and that an item's view type is its chapter number, running from 114
 * at the top down to 1.
 */
package app.chapters

import androidx.test.core.app.ApplicationProvider
import app.quran.cache.ChapterRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import presenter.ReaderPresenter
import settings.SettingsViewModel

@RunWith(RobolectricTestRunner::class)
class ChapterNumberAdapterTest {
    @Test
    fun descendingWalksFromTheLastChapterToTheFirst() {
        val ctx = ApplicationProvider.getApplicationContext<android.content.Context>()
        val repository = ChapterRepository.getInstance(ctx)
        // The stub supplies only strings, the chapter repository and a fresh SettingsViewModel.
        val presenter = object : ReaderPresenter {
            override fun getString(resId: Int) = ctx.getString(resId)
            override fun getChapterRepository() = repository
            override fun getSettingsViewModel() = SettingsViewModel()
        }
        // The third argument, true, selects the descending order this test checks.
        val adapter = ChapterNumberAdapter(presenter, ctx, true)
        assertEquals(114, adapter.itemCount)
        assertEquals(114, adapter.getItemViewType(0))
        // The view type is 114 minus the position: position 0 gives 114 and position 113 gives 1.
        assertEquals(1, adapter.getItemViewType(113))
    }
}
