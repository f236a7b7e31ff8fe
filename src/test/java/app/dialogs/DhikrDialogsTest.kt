/*
 * Checks two guards in the dhikr screens under Robolectric. The target dialog's positive button,
 * pressed with its field left empty, must not call the listener. The view model must neither
 * create a dhikr list in settings when none is saved nor remove the last saved entry. Dialogs are
 * fetched through ShadowDialog only after the main looper is idled, so any show posted to it has
 * happened.
 */
package app.dialogs

import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.prefs.SettingsPrefs
import com.dradaro.qiblafinder.muslim.android2023.ui.dhikr.DhikrModel
import dhikr.DhikrViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import target.TargetDialog
import testutil.resetViewModelFactory

@RunWith(RobolectricTestRunner::class)
class DhikrDialogsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * resetViewModelFactory runs before the activity is built, so each test starts from a fresh
     * view-model factory. Its own result is dropped by let.
     */
    private val activity = resetViewModelFactory().let { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Idles first so a dialog shown from posted work exists before ShadowDialog is asked. The cast
     * throws if the latest dialog is not an AlertDialog.
     */
    private fun latestDialog(): AlertDialog {
        idle()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun anEmptyTargetFieldChangesNothing() {
        val targets = mutableListOf<Int>()
        TargetDialog.show(activity, object : TargetDialog.OnTargetChangedListener {
            override fun onTargetChanged(target: Int) {
                targets.add(target)
            }
        })
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(emptyList<Int>(), targets)
    }

    @Test
    fun theLastSavedDhikrIsNeverRemovedAndNothingIsAddedWithoutAList() {
        val prefs = SettingsPrefs(app)
        val viewModel = DhikrViewModel(app)
        // With no saved list (allDhikrs is null), adding must not create a one-entry list.
        viewModel.addDhikr("One", 10)
        assertNull(prefs.allDhikrs)

        val only = DhikrModel(name = "Only", target = 5)
        prefs.allDhikrs = listOf(only)
        // Removing the only remaining entry must leave the saved list as it was.
        viewModel.removeDhikr(only)
        assertEquals(listOf(only), prefs.allDhikrs)
    }
}
