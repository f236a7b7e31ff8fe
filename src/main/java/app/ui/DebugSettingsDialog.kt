/*
 * Offers a full-screen editor for the RemoteConfigHelper defaults, but only when a shake is
 * detected soon after show is called. show starts a ShakeDetector. A shake adds this dialog, while
 * a timeout reports true to the listener at once. The dialog copies the defaults into a map that
 * SettingsAdapter edits in place, and the save button writes that map back before dismissing.
 */
package app.ui

import ad.banner.LayoutIds
import ad.banner.ViewIds
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ads2.RemoteConfigHelper
import app.tracking.AppUtils

class DebugSettingsDialog : DialogFragment() {
    private var listener: UpdateDialog.UpdateListener? = null

    companion object {
        fun show(activity: FragmentActivity?, listener: UpdateDialog.UpdateListener) {
            // A null or dead activity returns here with no callback, so the listener gets no
            // result in that case.
            if (!AppUtils.isActivityAlive(activity)) return

            // The dialog is only shown when the device is shaken right away
            ShakeDetector(
                activity = activity!!,
                listener = { shakeDetected ->
                    if (shakeDetected) {
                        // ShakeDetector passes true once its smoothed change in acceleration
                        // magnitude goes above 12. It passes false once more than thresholdMs (100
                        // by default) has passed since its first sensor event. It reports only
                        // once and then unregisters itself.
                        val t = activity.supportFragmentManager.beginTransaction()
                        val dialog = DebugSettingsDialog()
                        dialog.setListener(listener)
                        t.add(dialog, dialog.getTag())
                        // commitAllowingStateLoss lets the add go through even after the activity
                        // state is saved, but the dialog may then not come back when the activity
                        // is restored.
                        t.commitAllowingStateLoss()
                    } else {
                        listener.onResult(true)
                    }
                }
            )
        }
    }

    fun setListener(listener: UpdateDialog.UpdateListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.dialogDebugSettings, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Set transparent background
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Set the width and height to full screen
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Every dismissal reports true, whether or not save was pressed.
        listener?.onResult(true)
    }

    private fun onSaveClick(adapter: SettingsAdapter, dialog: DebugSettingsDialog, view: View){
        // adapter.settings is the same map the rows write into, so this stores every edit made so
        // far.
        RemoteConfigHelper.setDefaults(adapter.settings)
        dialog.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = view.findViewById<RecyclerView>(ViewIds.debugSettingsList)
        // The defaults are copied, so edits stay in this map until save and dismissing without
        // save leaves the defaults unchanged. A null result from getDefaults throws here.
        var settings = HashMap<String, Any>(RemoteConfigHelper.getDefaults()!!)

        val adapter = SettingsAdapter(settings)
        recyclerView.adapter = adapter

        val button = view.findViewById<View?>(ViewIds.debugSettingsSave)
        button?.setOnClickListener { v ->  onSaveClick(adapter, this, v) }
    }
}
