/*
 * Full-screen, transparent dialog that shows one ModuleInfo through a data binding and reports
 * back through an InfoListener. show adds it to the activity's fragment manager only when the
 * activity passes both checks; otherwise it calls onClose at once. Every dismissal goes through
 * onDismiss, which calls onClose, so a confirm results in both onConfirm and onClose.
 */
package app.info

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup.LayoutParams
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.databinding.ItemDetailBinding
import app.tracking.AppUtils
import app.util.isInvalid
import com.dradaro.qiblafinder.muslim.android2023.LayoutIds

class InfoDialogFragment : DialogFragment(LayoutIds.h) {

    /**
     * These are plain fields set by show(), not arguments, so an instance recreated by the system
     * has them null and closes itself; the recreated activity shows the dialog again.
     */
    private var moduleInfo: ModuleInfo? = null
    private var infoListener: InfoListener? = null

    private lateinit var binding: ItemDetailBinding

    companion object {
        fun show(activity: FragmentActivity?, moduleInfo: ModuleInfo, infoListener: InfoListener) {
            // Both checks must pass before a fragment transaction is started on the activity.
            if (!isInvalid(activity) && AppUtils.isActivityAlive(activity)) {
                val fragment = InfoDialogFragment()
                fragment.moduleInfo = moduleInfo
                fragment.infoListener = infoListener
                val transaction = activity?.supportFragmentManager?.beginTransaction()
                // fragment.tag is still null at this point, so the dialog is added without a tag.
                transaction?.add(fragment, fragment.tag)
                transaction?.commit()
            } else {
                infoListener.onClose()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (moduleInfo == null) dismiss()
        isCancelable = true
        // Consumes only the back key's ACTION_UP event to dismiss, so one press closes the dialog
        // once; every other key event is left unhandled.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                dismiss()
                return@setOnKeyListener true
            } else {
                return@setOnKeyListener false
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        infoListener?.onClose()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = ItemDetailBinding.bind(view)
        binding.enabled = true
        binding.item = moduleInfo

        binding.firstIcon.setOnClickListener {
            dismiss()
        }

        binding.secondIcon.setOnClickListener {
            dismiss()
        }

        binding.titleText.setOnClickListener {
            // Tapping the title only clears the binding's enabled flag and leaves the dialog open.
            binding.enabled = false
        }

        // The subtitle acts as the confirm control: it closes the dialog and hands the shown
        // ModuleInfo to onConfirm.
        binding.subtitleText.setOnClickListener {
            dismiss()
            infoListener?.onConfirm(moduleInfo)
        }
    }
}
