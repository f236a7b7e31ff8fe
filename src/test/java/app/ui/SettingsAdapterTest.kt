/*
 * Binds SettingsAdapter's one row for a Long setting and types into its number field. A lone minus
 * sign leaves the stored 30 unchanged. Once a digit follows, −5 is written back into the same map
 * the adapter was given.
 */
package app.ui

import android.app.Activity
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsAdapterTest {
    @Test
    fun aNegativeNumberIsTypedFromItsMinusSignOn() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val settings = hashMapOf<String, Any>("interval" to 30L)
        val adapter = SettingsAdapter(settings)
        val holder = adapter.createViewHolder(FrameLayout(activity), 0)
        adapter.bindViewHolder(holder, 0)
        // Puts the row in a window so requestFocus can take effect before typing.
        activity.setContentView(holder.itemView)
        holder.numberEdit.requestFocus()

        // "-" alone is not a number, so the previous value must stay.
        holder.numberEdit.setText("-")
        assertEquals(30L, settings["interval"])
        holder.numberEdit.setText("-5")
        assertEquals(-5L, settings["interval"])
    }
}
