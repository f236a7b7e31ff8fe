/*
 * Shows an update prompt that cannot be cancelled when the "update_status" config value is
 * "flexible" or "immediate". For any other value, show reports true to the listener at once.
 * Inside the dialog, the updateNow button opens this app's store page and leaves the prompt open.
 * Any other click reads the status again. "flexible" then reports true and dismisses, "immediate"
 * finishes the app's activities without a callback, and any other value reports true.
 */
package app.ui

import ad.banner.LayoutIds
import ad.banner.ViewIds
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.ads2.ConfigValues
import app.tracking.AppLog
import app.tracking.AppUtils
import java.io.Serializable

class UpdateDialog : DialogFragment(), View.OnClickListener {
    private fun logInfo(message: String) = AppLog.debug(message, suffix = "UpdateDialog_")
    private fun logError(message: String) = AppLog.warning(message, suffix = "UpdateDialog_")

    private var listener: UpdateListener? = null

    fun setListener(listener: UpdateListener) {
        this.listener = listener
    }


    interface UpdateListener  : Serializable {
        fun onResult(result: Boolean)
    }

    companion object {
        fun show(activity: FragmentActivity?, listener: UpdateListener) {
            if (!AppUtils.isActivityAlive(activity)) return

            val configValues = ConfigValues.getInstance(activity!!)
            // Only "flexible" and "immediate" open the dialog. Any other value reports true right
            // away and shows nothing.
            val updateStatus = configValues.getStringValue("update_status")

            if  (updateStatus == "flexible" || updateStatus == "immediate") {
                val t = activity.supportFragmentManager.beginTransaction()
                val dialog = UpdateDialog()
                dialog.setListener(listener)
                t.add(dialog, dialog.getTag())
                t.commitAllowingStateLoss()
            } else {
                listener.onResult(true)
            }
        }
    }

    override fun onClick(v: View?) {
        val context = activity ?: return
        val configValues = ConfigValues.getInstance(context)
        // The status is read again on each click, so the branches below follow the current config
        // value and not the one seen in show.
        val updateStatus = configValues.getStringValue("update_status")
        if  (v?.id == ViewIds.updateNow) {
            // Open Play Store page
            val appPackageName = context.packageName
            val playstoreUrl = "https://play.google.com/store/apps/details?id=$appPackageName"

            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(playstoreUrl))
            // dismiss is not called on this path, so the prompt stays open after the store is
            // launched.
            startActivity(intent)

            logInfo("status = $updateStatus, user wants to update it!")
        } else {
            // Any other click: continue or finish depending on the update status
            if (updateStatus == "flexible") {
                logInfo("status = flexible, go next activity")
                listener?.onResult(true)
                dismiss()
            } else if (updateStatus == "immediate") {
                logError("status = immediate, finish activity ")
                // finishAffinity finishes this activity and the ones below it in the task that
                // share its affinity. The listener is never called on this path.
                ActivityCompat.finishAffinity(context)
            } else {
                // For any other status the listener gets true, but the dialog stays open.
                listener?.onResult(true)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Because the dialog cannot be cancelled, back presses and outside touches do not close
        // it. Only the click branches can end the prompt.
        isCancelable = false
        // Inflate the dialog layout
        return inflater.inflate(LayoutIds.dialogUpdate, container, false)
    }
    override fun onStart() {
        super.onStart()
        // Set the dialog background to transparent
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // updateNow opens the store. updateLater and any other click go through the status branch.
        view.findViewById<View>(ViewIds.updateNow)?.setOnClickListener(this)
        view.findViewById<View>(ViewIds.updateLater)?.setOnClickListener(this)

    }
}
