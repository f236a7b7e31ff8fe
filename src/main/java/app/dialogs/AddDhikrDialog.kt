/*
 * Shows an AlertDialog built on the shared two-field edit form, relabelled to ask for a name and a
 * numeric target. On OK it reads both fields and, if both are usable, passes them to the
 * activity-scoped DhikrViewModel. Cancel just closes the dialog.
 */
package app.dialogs

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import app.databinding.FormEditBinding
import com.dradaro.qiblafinder.muslim.android2023.R
import dhikr.DhikrViewModel

/** Asks for a dhikr's name and target (dialog_add_dhikr) and adds it to the saved dhikrs. */
class AddDhikrDialog : DialogFragment() {

    /** The activity's view model, the one the dhikr screen and its popup show. */
    private val viewModel: DhikrViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = FormEditBinding.inflate(layoutInflater, null, false)
        binding.titleText.setText(R.string.dhikr_add_title)
        binding.firstEditText.setHint(R.string.dhikr_add_name_hint)
        binding.secondEditText.setHint(R.string.dhikr_add_target_hint)
        // A digits keyboard limits what is typed, but the field can still be empty or hold a value
        // too large for Int, which the OK handler checks.
        binding.secondEditText.inputType = InputType.TYPE_CLASS_NUMBER
        return AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val name = binding.firstEditText.text?.toString()?.trim().orEmpty()
                // toIntOrNull gives null for an empty field or an out-of-range number such as
                // 99999999999, and the dialog then closes without adding anything.
                val target = binding.secondEditText.text?.toString()?.toIntOrNull()
                if (name.isNotEmpty() && target != null) viewModel.addDhikr(name, target)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        @JvmStatic
        fun show(activity: FragmentActivity) {
            AddDhikrDialog().show(activity.supportFragmentManager, "add_dhikr")
        }
    }
}
