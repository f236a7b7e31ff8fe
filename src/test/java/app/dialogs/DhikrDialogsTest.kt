package app.dialogs

import android.app.Application
import android.content.DialogInterface
import android.content.Context
import android.os.Looper
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.test.core.app.ApplicationProvider
import app.databinding.PopupDhikrBinding
import app.prefs.SettingsPrefs
import com.dradaro.qiblafinder.muslim.android2023.R
import com.dradaro.qiblafinder.muslim.android2023.ui.dhikr.DhikrAdapter
import com.dradaro.qiblafinder.muslim.android2023.ui.dhikr.DhikrModel
import dhikr.DhikrViewModel
import dhikr.DhikrList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
    private val activity = resetViewModelFactory().let { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun latestDialog(): AlertDialog {
        idle()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun targetDialogHandsOnTheNumberTyped() {
        val targets = mutableListOf<Int>()
        val listener = object : TargetDialog.OnTargetChangedListener {
            override fun onTargetChanged(target: Int) {
                targets.add(target)
            }
        }
        TargetDialog.show(activity, listener)
        var dialog = latestDialog()
        dialog.findViewById<EditText>(R.id.editField)!!.setText("33")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(listOf(33), targets)

        // An empty field changes nothing.
        TargetDialog.show(activity, listener)
        dialog = latestDialog()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(listOf(33), targets)
    }

    @Test
    fun addedDhikrIsSavedThenPickedAndRemovedFromThePopup() {
        val prefs = SettingsPrefs(app)
        @Suppress("UNCHECKED_CAST")
        prefs.allDhikrs = DhikrList.getDhikrs() as List<DhikrModel>
        val viewModel = ViewModelProvider(activity)[DhikrViewModel::class.java]

        AddDhikrDialog.show(activity)
        val dialog = latestDialog()
        dialog.findViewById<EditText>(R.id.firstEdit)!!.setText("SubhanAllah")
        dialog.findViewById<EditText>(R.id.secondEdit)!!.setText("33")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val added = DhikrModel(name = "SubhanAllah", target = 33)
        assertEquals(8, viewModel.dhikrs.value!!.size)
        assertEquals(added, prefs.allDhikrs!!.last())

        // The popup as the dhikr screen builds it: picking sets the target, the icon deletes.
        val picked = mutableListOf<DhikrModel>()
        val inflater = app.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popup = PopupDhikrBinding.inflate(inflater)
        popup.lifecycleOwner = activity
        popup.viewModel = viewModel
        popup.recyclerView.layoutManager = LinearLayoutManager(activity)
        popup.recyclerView.adapter = DhikrAdapter(object : DhikrAdapter.DhikrCallback {
            override fun onDeleteDhikr(dhikrModel: DhikrModel) = viewModel.removeDhikr(dhikrModel)
            override fun onSelectDhikr(dhikrModel: DhikrModel) {
                picked.add(dhikrModel)
                viewModel.setTarget(dhikrModel.target)
            }
        })
        activity.setContentView(popup.root, LinearLayout.LayoutParams(1080, 4000))
        popup.executePendingBindings()
        val list = popup.recyclerView
        val start = System.currentTimeMillis() + 5_000
        while (list.adapter!!.itemCount != 8 && System.currentTimeMillis() < start) {
            Thread.sleep(10)
            idle()
        }
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        assertEquals(8, list.adapter!!.itemCount)

        val lastRow = list.findViewHolderForAdapterPosition(7)!!.itemView
        (lastRow as LinearLayout).getChildAt(0).performClick()
        assertEquals(listOf(added), picked)
        assertEquals(33, viewModel.target_.value)

        lastRow.getChildAt(1).performClick()
        popup.executePendingBindings()
        idle()
        assertEquals(7, prefs.allDhikrs!!.size)
        assertFalse(prefs.allDhikrs!!.contains(added))
        // ListAdapter diffs on a background thread before the list shrinks.
        val end = System.currentTimeMillis() + 5_000
        while (list.adapter!!.itemCount != 7 && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            idle()
        }
        assertEquals(7, list.adapter!!.itemCount)
    }

    @Test
    fun theLastSavedDhikrIsNeverRemovedAndNothingIsAddedWithoutAList() {
        val prefs = SettingsPrefs(app)
        val viewModel = DhikrViewModel(app)
        viewModel.addDhikr("One", 10)
        assertNull(prefs.allDhikrs)

        val only = DhikrModel(name = "Only", target = 5)
        prefs.allDhikrs = listOf(only)
        viewModel.removeDhikr(only)
        assertEquals(listOf(only), prefs.allDhikrs)
    }
}
