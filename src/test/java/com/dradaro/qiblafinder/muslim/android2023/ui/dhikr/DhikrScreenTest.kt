/*
 * Opens MainActivity's dhikr fragment through MainScreen and drives it by clicking views of its
 * data binding. Results are read back from the binding's texts, the DhikrViewModel, SettingsPrefs,
 * the vibrator shadow, toasts and dialogs. Opened wraps one open screen: tap() clicks, runs the
 * screen's pending work and executes pending bindings, so bound texts are current before an
 * assertion. open() seeds allDhikrs before the screen exists, and @After closes whatever screen
 * was opened. lastRow() waits for the saved-dhikrs popup to list 8 entries: the seeded ones plus
 * the one the test added.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.dhikr

import android.app.Application
import android.content.DialogInterface
import android.os.Vibrator
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.databinding.MainScreenBinding
import app.databinding.PopupDhikrBinding
import app.prefs.SettingsPrefs
import com.dradaro.qiblafinder.muslim.android2023.R
import dhikr.DhikrList
import dhikr.DhikrViewModel
import res.ViewIds
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import testutil.MainScreen

/** The dhikr counter as MainActivity opens it: counting, the target dialog and the saved dhikrs. */
@RunWith(RobolectricTestRunner::class)
class DhikrScreenTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private class Opened(val screen: MainScreen) {
        val fragment = screen.open(R.id.dhikrFragment) as DhikrFragment
        val binding: MainScreenBinding = DataBindingUtil.getBinding(fragment.requireView())!!
        // The activity-scoped DhikrViewModel, which the tests set and read directly instead of
        // going through views.
        val viewModel = ViewModelProvider(screen.activity)[DhikrViewModel::class.java]

        fun tap(view: View) {
            view.performClick()
            screen.idle()
            binding.executePendingBindings()
        }

        // Idles first so that a dialog shown by posted work already exists; the cast fails if the
        // latest dialog is not an AlertDialog.
        fun dialog(): AlertDialog {
            screen.idle()
            return ShadowDialog.getLatestDialog() as AlertDialog
        }
    }

    private var opened: Opened? = null

    private fun open(): Opened {
        @Suppress("UNCHECKED_CAST")
        SettingsPrefs(app).allDhikrs = DhikrList.getDhikrs() as List<DhikrModel>
        return Opened(MainScreen()).also { opened = it }
    }

    @After
    fun close() {
        opened?.screen?.close()
    }

    @Test
    fun tapsCountUpToTheTargetThenClickVibrateAndStop() {
        val started = mutableListOf<ShadowMediaPlayer>()
        // Each click sound reports a 50 ms duration, and every created player's shadow is
        // collected, so the number of sounds played can be counted.
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(50, 0) }
        ShadowMediaPlayer.setCreateListener { _, shadow -> started.add(shadow) }
        SettingsPrefs(app).dhikrStopCountingEnabled = true
        val s = open()
        s.viewModel.setTarget(3)
        val vibrator = shadowOf(app.getSystemService(Vibrator::class.java))

        // Players created while the screen opened are left out of the count.
        val before = started.size
        repeat(2) { s.tap(s.binding.imageThree) }
        assertEquals("2", s.binding.fajrText.text.toString())
        // Two taps under a target of 3 give no vibration; the third one reaches the target and
        // gives 500 ms, and each of the three taps created one player.
        assertEquals(0L, vibrator.milliseconds)
        s.tap(s.binding.imageThree)
        assertEquals("3", s.binding.fajrText.text.toString())
        assertEquals(500L, vibrator.milliseconds)
        assertEquals(before + 3, started.size)

        // With stop-counting enabled, a tap past the target keeps the count at 3, shows the toast
        // and plays no sound.
        s.tap(s.binding.imageThree)
        assertEquals("3", s.binding.fajrText.text.toString())
        assertEquals("Stop counting on target enabled", ShadowToast.getTextOfLatestToast())
        assertEquals(before + 3, started.size)
    }

    @Test
    fun openedFromHomeTheToolbarShowsItsTitleUpAndTheVibrateItemThatTogglesItsSetting() {
        val s = open()
        val toolbar = s.screen.activity.findViewById<Toolbar>(ViewIds.toolbar)
        assertTrue(s.screen.activity.supportActionBar!!.isShowing && toolbar.isShown && toolbar.navigationIcon != null)
        assertEquals(app.getString(R.string.dhikr), toolbar.title.toString())
        val vibrate = SettingsPrefs(app).dhikrVibrateOnTargetEnabled
        // Runs the menu item as a tap would; its setting must flip, whichever value it started
        // with.
        toolbar.menu.performIdentifierAction(R.id.vibrateMenuItem, 0)
        assertEquals(!vibrate, SettingsPrefs(app).dhikrVibrateOnTargetEnabled)
    }

    @Test
    fun theHeaderOpensTheTargetDialogAndSetsTheNewTarget() {
        val s = open()
        s.tap(s.binding.headerLayout)
        val dialog = s.dialog()
        dialog.findViewById<EditText>(R.id.editField)!!.setText("99")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        s.screen.idle()
        s.binding.executePendingBindings()
        assertEquals("99", s.binding.dateText.text.toString())
    }

    @Test
    fun theTargetTypedAfterTheScreenRotatesIsSet() {
        val s = open()
        s.tap(s.binding.headerLayout)
        // Recreating keeps the activity's ViewModelStore, so the viewModel read here is the one
        // the restored dialog's positive button must update.
        s.screen.controller.recreate()
        val dialog = s.dialog()
        dialog.findViewById<EditText>(R.id.editField)!!.setText("77")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        s.screen.idle()
        assertEquals(77, s.viewModel.target_.value)
    }

    @Test
    fun aDhikrIsAddedThenPickedAndRemovedInTheSavedDhikrsPopup() {
        val s = open()
        s.tap(s.binding.dayText)
        val dialog = s.dialog()
        dialog.findViewById<EditText>(R.id.firstEdit)!!.setText("SubhanAllah")
        dialog.findViewById<EditText>(R.id.secondEdit)!!.setText("33")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        s.screen.idle()
        val added = DhikrModel(name = "SubhanAllah", target = 33)
        assertEquals(added, SettingsPrefs(app).allDhikrs!!.last())

        // Picking the new dhikr from the header's popup shows it and takes its target.
        lastRow(s).getChildAt(0).performClick()
        s.screen.idle()
        s.binding.executePendingBindings()
        assertEquals("SubhanAllah", s.binding.headerText.text.toString())
        assertEquals("33", s.binding.dateText.text.toString())
        // Picking a dhikr also closes the popup.
        assertFalse(shadowOf(app).latestPopupWindow.isShowing)

        // Its delete icon removes it.
        lastRow(s).getChildAt(1).performClick()
        s.screen.idle()
        // After the delete, the list is back to the 7 entries the test expects from the seeded
        // list.
        assertEquals(7, SettingsPrefs(app).allDhikrs!!.size)
        assertFalse(SettingsPrefs(app).allDhikrs!!.contains(added))
    }

    /** Opens the saved-dhikrs popup from the header and returns its last row once the list is in. */
    private fun lastRow(s: Opened): LinearLayout {
        s.tap(s.binding.headerText)
        val popup = shadowOf(app).latestPopupWindow
        val list: RecyclerView = DataBindingUtil.getBinding<PopupDhikrBinding>(popup.contentView)!!.recyclerView
        val end = System.currentTimeMillis() + 5_000
        // The list's items arrive from outside the main looper, so this polls for up to 5 s,
        // sleeping 10 ms and idling the screen each round.
        while (list.adapter!!.itemCount != 8 && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            s.screen.idle()
        }
        assertEquals(8, list.adapter!!.itemCount)
        list.measure(0, 0)
        // Laying out a 4000-pixel-tall list gives every one of the 8 positions a view holder.
        // Without a layout, findViewHolderForAdapterPosition returns null.
        list.layout(0, 0, 1080, 4000)
        // Position 7 is the last entry; its child 0 picks the dhikr and child 1 deletes it.
        return list.findViewHolderForAdapterPosition(7)!!.itemView as LinearLayout
    }
}
