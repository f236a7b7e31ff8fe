/*
 * Drives NumberPickerDialogFragment through its static show call. The picker's number and a
 * before/after spinner combine into a signed offset that is passed to the listener. The dialog
 * must close when its activity is recreated. The helper shows the dialog, finds it by tag, sets
 * the controls through its data binding and confirms with the title view.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.reminder

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.databinding.PickerBinding
import androidx.databinding.DataBindingUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NumberPickerDialogFragmentTest {
    @Test
    fun beforeGivesANegativeOffsetAfterAPositiveOne() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val picked = mutableListOf<Int>()
        // The spinner starts on "before" (0) when start is zero or less and on "after" (1)
        // otherwise. The picked value carries the spinner's sign, so 15 before gives −15 and 20
        // after gives 20.
        fun pick(start: Int, value: Int, before: Boolean) {
            NumberPickerDialogFragment.show(activity, start, object : NumberPickerDialogFragment.OnNumberPickedListener {
                override fun onValuePicked(value: Int) { picked += value }
            })
            // The pending transaction and the main looper must both run before the dialog's view
            // and binding exist.
            activity.supportFragmentManager.executePendingTransactions()
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = activity.supportFragmentManager.findFragmentByTag("NUMBER_PICKER_TAG") as NumberPickerDialogFragment
            val binding = DataBindingUtil.getBinding<PickerBinding>(dialog.requireView())!!
            assertEquals(if (start <= 0) 0 else 1, binding.spinner.selectedItemPosition)
            binding.picker.value = value
            binding.spinner.setSelection(if (before) 0 else 1)
            // The title view acts as the OK button, so clicking it confirms the pick.
            assertEquals(activity.getString(android.R.string.ok), binding.titleView.text.toString())
            binding.titleView.performClick()
            activity.supportFragmentManager.executePendingTransactions()
        }
        pick(-5, 15, before = true)
        pick(10, 20, before = false)
        assertEquals(listOf(-15, 20), picked)
    }

    @Test
    fun aPickerRecreatedWithoutItsListenerCloses() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        NumberPickerDialogFragment.show(controller.get(), 10, object : NumberPickerDialogFragment.OnNumberPickedListener {
            override fun onValuePicked(value: Int) = Unit
        })
        shadowOf(Looper.getMainLooper()).idle()
        // After recreation the fragment comes back without the listener given to show, and the
        // test expects it to close itself.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("NUMBER_PICKER_TAG"))
    }
}
