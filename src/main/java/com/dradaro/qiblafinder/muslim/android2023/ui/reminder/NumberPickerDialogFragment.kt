/*
 * Shows a dialog for picking a signed whole number. The picker holds the magnitude, and a
 * two-entry spinner holds the sign: the first entry means negative and the second means positive.
 * show() creates the fragment, stores the listener and starting value in plain fields, and
 * displays it. onViewCreated then splits the value into picker and spinner. Tapping the title view
 * joins them back into one number, hands it to the listener, and closes the dialog.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.reminder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.databinding.PickerBinding
import res.AppStrings
import res.LayoutIds
import kotlin.math.abs

class NumberPickerDialogFragment : DialogFragment() {
    private var currentValue = 0
    private var listener: OnNumberPickedListener? = null

    private lateinit var binding: PickerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog recreated by the system has no listener to hand a value to, so it closes.
        if (listener == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PickerBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // -1 and -2 are the layout constants for match-parent and wrap-content, so the dialog
            // fills the width and is as tall as its content.
            dialog.window?.setLayout(-1, -2)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.picker.setScrollerEnabled(true)
        // A starting value of -15 shows 15 here, with the spinner on its first entry.
        binding.picker.value = abs(currentValue)
        val items = arrayOf(
            getString(AppStrings.beforeLabel),
            getString(AppStrings.afterLabel)
        )
        val adapter = ArrayAdapter(
            requireContext(),
            LayoutIds.spinnerItem, items
        )
        binding.spinner.setAdapter(adapter)
        // Zero selects the first entry; confirming it yields -0, which is still 0.
        binding.spinner.setSelection(if (currentValue <= 0) 0 else 1)
        // The title view serves as the confirm control; no other click in this dialog returns a
        // value.
        binding.titleView.setOnClickListener { onConfirmClicked(it) }
    }

    private fun onConfirmClicked(view: View) {
        var value = binding.picker.value
        // The first spinner entry stands for a negative offset
        if (binding.spinner.selectedItemPosition == 0) {
            value *= -1
        }
        listener?.onValuePicked(value)
        dismiss()
    }

    private fun setCurrentValue(value: Int) {
        currentValue = value
    }

    private fun setListener(listener: OnNumberPickedListener) {
        this.listener = listener
    }

    interface OnNumberPickedListener {
        fun onValuePicked(value: Int)
    }

    companion object {
        fun show(
            activity: FragmentActivity,
            currentValue: Int,
            numberPickerListener: OnNumberPickedListener
        ) {
            // The listener and value live in plain fields, not arguments. If the system recreates
            // the fragment, the listener is null and the dialog closes itself.
            val dialogFragment = NumberPickerDialogFragment()
            dialogFragment.setListener(numberPickerListener)
            dialogFragment.setCurrentValue(currentValue)
            // The fixed tag identifies this dialog in the activity's fragment manager.
            dialogFragment.show(activity.supportFragmentManager, "NUMBER_PICKER_TAG")
        }
    }
}
