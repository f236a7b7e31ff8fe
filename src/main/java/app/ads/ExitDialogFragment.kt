/*
 * Shows a full-screen exit dialog with cancel, confirm and deny buttons and reports the choice to
 * an ExitListener. The companion show method puts the message and listener on a new fragment and
 * adds it through the activity's fragment manager. The buttons and the back key each close the
 * dialog through dismiss, so onClose fires after any of them, with confirm and deny also calling
 * their own callback.
 */
package app.ads

import resources.AppStrings
import resources.LayoutIds
import app.databinding.ExitDialogBinding
import app.tracking.AppUtils
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

class ExitDialogFragment : DialogFragment(LayoutIds.exitDialog) {

    private var listener: ExitListener? = null
    /**
     * Defaults to the exitMessage string; show replaces it before the view exists, and
     * onViewCreated reads it.
     */
    private var messageRes: Int = AppStrings.exitMessage

    private lateinit var binding: ExitDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = true
        dialog?.setOnKeyListener(this::onKeyBack)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onClose()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // A transparent background and MATCH_PARENT size let the layout draw over the whole
        // window.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ExitDialogBinding.bind(view)

        binding.message.text = getString(messageRes)
        binding.cancel.setOnClickListener(this::onCancelClick)
        binding.confirm.setOnClickListener(this::onConfirmClick)
        binding.deny.setOnClickListener(this::onDenyClick)
    }

    private fun onCancelClick(v: View) = dismiss()

    private fun onConfirmClick(v: View) {
        dismiss()
        listener?.onConfirm()
    }

    private fun onDenyClick(v: View) {
        dismiss()
        listener?.onDeny()
    }


    /**
     * Only the release of the back key closes the dialog, and returning true consumes it; the
     * press and all other keys are passed on.
     */
    private fun onKeyBack(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            dismiss()
            return true
        }
        return false
    }


    private fun setMessageRes(@StringRes resId: Int) {
        messageRes = resId
    }

    private fun setListener(listener: ExitListener?) {
        this.listener = listener
    }


    companion object {

        internal fun show(ctx: FragmentActivity?, dismissListener: ExitListener, @StringRes message: Int) {
            // When the activity is not alive, onClose is still called so the caller's flow
            // continues without the dialog.
            if (!AppUtils.isActivityAlive(ctx)) {
                dismissListener.onClose()
                return
            }

            val tag = ExitDialogFragment()
            tag.setMessageRes(message)
            tag.setListener(dismissListener)
            ctx?.supportFragmentManager?.beginTransaction()?.add(tag, tag.tag)?.commit()
        }
    }
}
