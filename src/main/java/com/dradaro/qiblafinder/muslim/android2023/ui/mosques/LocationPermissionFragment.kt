/*
 * Shows a dialog whose start image dismisses it and whose end image opens a settings screen,
 * reporting each choice to an optional listener. show() creates the fragment, attaches the
 * listener and stores the flag under the "hasNoPermission" key, which onViewCreated reads back to
 * pick both the title and the target screen. The listener is kept only in a field and not in the
 * arguments, so a fragment that the system recreates has no listener.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.mosques

import res.R

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import app.databinding.IconRowBinding
import util.openAppSettings

class LocationPermissionFragment : DialogFragment(R.layout.icon_row) {
    private var listener: PermissionDialogListener? = null
    private lateinit var binding: IconRowBinding


    fun setListener(listener: PermissionDialogListener?) {
        this.listener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = IconRowBinding.bind(view)
        // A missing argument defaults to true, which selects the get_permission title and, on the
        // action click, the app settings screen.
        val isPermissionGranted = arguments?.getBoolean("hasNoPermission") ?: true
        binding.titleView.text =
            getText(if (isPermissionGranted) R.string.get_permission else R.string.enable_gps)
        val permissionBinding = IconRowBinding.bind(view)
        this.binding = permissionBinding
        permissionBinding.imageStart.setOnClickListener { v ->
            onDismissClick(this, v)
        }
        permissionBinding.imageEnd.setOnClickListener { v ->
            onActionClick(this, isPermissionGranted, v)
        }
    }

    interface PermissionDialogListener {
        fun onDismissed()

        fun onSettingsRequested()
    }

    companion object {
        fun show(
            activity: FragmentActivity,
            isPermissionGranted: Boolean,
            listener: PermissionDialogListener?
        ) {
            val fragment = LocationPermissionFragment()
            fragment.setListener(listener)
            fragment.arguments = bundleOf("hasNoPermission" to isPermissionGranted)
            fragment.show(activity.supportFragmentManager, "permission_tag")
        }

        /**
         * Tells the listener first and then closes the dialog; with a null listener the dialog
         * still closes.
         */
        private fun onDismissClick(fragment: LocationPermissionFragment, view: View) {
            fragment.listener?.onDismissed()
            fragment.dismiss()
        }

        private fun onActionClick(
            fragment: LocationPermissionFragment,
            isPermissionGranted: Boolean,
            view: View
        ) {
            // The listener is called before any screen is opened, and the dialog is dismissed last
            // whichever screen was chosen.
            fragment.listener?.onSettingsRequested()
            // The "hasNoPermission" flag decides between the app settings and the location settings screen
            if (isPermissionGranted) {
                fragment.context?.openAppSettings()
            } else {
                fragment.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            fragment.dismiss()
        }
    }
}
