/*
 * A number-entry dialog for the dhikr target. show() creates the fragment, sets its listener and
 * adds it under the tag "dhikr_target". When OK is pressed, the typed text is parsed and passed to
 * that listener. Cancel closes the dialog and sends nothing.
 */
package target

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.databinding.SingleEditBinding
import com.dradaro.qiblafinder.muslim.android2023.R

/** Asks for a new dhikr target (dialog_dhikr_target) and hands the number to its listener. */
class TargetDialog : DialogFragment() {

    /**
     * Receives the parsed target, and only when the field held a whole number that fits in an Int.
     */
    interface OnTargetChangedListener {
        fun onTargetChanged(target: Int)
    }

    /**
     * Set by show() before the dialog is added. If it is null, OK only closes the dialog.
     */
    var listener: OnTargetChangedListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = SingleEditBinding.inflate(layoutInflater, null, false)
        binding.titleText.setText(R.string.dhikr_target_title)
        // A number keyboard with no sign or decimal flag, so only digits are expected.
        binding.editText.inputType = InputType.TYPE_CLASS_NUMBER
        // toIntOrNull gives null for an empty field or an overflowing value such as "99999999999".
        // In that case the listener is skipped, but the dialog still closes.
        return AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                binding.editText.text?.toString()?.toIntOrNull()?.let { listener?.onTargetChanged(it) }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        @JvmStatic
        fun show(activity: FragmentActivity, listener: OnTargetChangedListener) {
            val dialog = TargetDialog()
            dialog.listener = listener
            dialog.show(activity.supportFragmentManager, "dhikr_target")
        }
    }
}
