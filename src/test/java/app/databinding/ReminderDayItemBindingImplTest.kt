/*
 * Inflates a ReminderDayItemBinding and binds one selected and one unselected ReminderDayModel in
 * turn. After each model it checks the day's name, its text colour and the fill of its
 * GradientDrawable background. Reusing one binding shows that the look switches both ways, not
 * only on the first bind.
 */
package app.databinding

import android.app.Application
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import com.dradaro.qiblafinder.muslim.android2023.R
import com.dradaro.qiblafinder.muslim.android2023.ui.reminder.room.days.ReminderDayModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReminderDayItemBindingImplTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun theDayModelReachesItsChipInTheSelectedOrUnselectedLook() {
        val binding = ReminderDayItemBinding.inflate(LayoutInflater.from(context), null, false)

        binding.model = ReminderDayModel(1, "Mon", true)
        // Bindings are applied on the next frame by default. executePendingBindings applies them
        // now, so the view can be read straight away.
        binding.executePendingBindings()
        assertEquals("Mon", binding.dayNameText.text.toString())
        assertEquals(ContextCompat.getColor(context, R.color.selectedDayText), binding.dayNameText.currentTextColor)
        // The test expects this exact ARGB fill for a selected day. The fill is read through the
        // drawable's colour state list, whose defaultColor is its base colour.
        assertEquals(0xFF2E7D32.toInt(), (binding.dayNameText.background as GradientDrawable).color!!.defaultColor)

        // Rebinding the same views with an unselected model catches a look that is set on
        // selection but never reset.
        binding.model = ReminderDayModel(2, "Tue", false)
        binding.executePendingBindings()
        assertEquals("Tue", binding.dayNameText.text.toString())
        assertEquals(ContextCompat.getColor(context, R.color.unselectedDayText), binding.dayNameText.currentTextColor)
        assertEquals(0xFFE8F5E9.toInt(), (binding.dayNameText.background as GradientDrawable).color!!.defaultColor)
    }
}
