/*
 * Checks that QiblaViewModel starts on style 1 of six compass styles, and that a style chosen with
 * selectStyle is seen by a new instance on the same application.
 */
package viewmodel

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QiblaViewModelTest {

    @Test
    fun firstDesignByDefaultAndTheChosenOneIsKept() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val first = QiblaViewModel(app)
        assertEquals(1, first.selectedStyleId.value)
        assertEquals(listOf(1, 2, 3, 4, 5, 6), first.compassStyles.value!!.map { it.id })

        first.selectStyle(4)
        assertEquals(4, first.selectedStyleId.value)
        // A fresh view model reads back 4, so the choice outlives the instance that made it.
        assertEquals(4, QiblaViewModel(app).selectedStyleId.value)
    }
}
