/*
 * Builds the settings screen: it shows the chosen calculation authority and saved city, ties two
 * switches to overlay permission and the static prayer-times notification, and routes row clicks
 * to share, rate, ad-consent, license and notification-permission helpers. The fragment lifecycle
 * runs onViewCreated before onResume, so the lateinit binding is set there before onResume and
 * every callback use it. isAdsEnabled is shared state: it is read from ConfigValues on view
 * creation and read again after an interstitial closes.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.settings

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import app.ads.showInterstitial
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import app.ui.calculation.SelectedAuthorityResolver
import com.dradaro.qiblafinder.muslim.android2023.activities.MainActivity
import com.dradaro.qiblafinder.muslim.android2023.data.room.prayer.PrayerTimesDbModel
import com.dradaro.qiblafinder.muslim.android2023.data.room.prayer.PrayerTimesViewModel
import app.ads2.ConfigValues
import app.databinding.SettingsBinding
import da.ConsentDialog
import flow.AdConsentFlow
import flow.ConsentCallback
import intro.NotificationPermissionHelper
import app.prefs.PrayerNotifier
import app.prefs.SettingsPrefs
import res.AppStrings
import app.res.LayoutIds
import app.support.ShareHelper
import app.support.LicenseHelper
import app.util.OverlayPermissionHelper
import app.rating.dialog.FeedbackRateDialog

class SettingsFragment : Fragment(LayoutIds.settings) {
    private lateinit var binding: SettingsBinding
    private val prayerTimesViewModel: PrayerTimesViewModel by viewModels()
    /**
     * Stays true until onViewCreated reads the remote config value.
     */
    private var isAdsEnabled: Boolean = true
    override fun onResume() {
        super.onResume()
        val mainActivity = activity as MainActivity?
        if (mainActivity != null) {
            mainActivity.setupActionBar()
        }
        // Re-syncs the overlay switch on every resume, because the user may have changed the
        // permission in system settings while away.
        binding.layoutOverlayPermission.setVisibility(View.VISIBLE)
        // The listener is removed first so that the programmatic setChecked below does not call
        // onOverlaySwitchChanged and open the consent dialog on its own.
        binding.soundSwitch.setOnCheckedChangeListener(null)
        binding.soundSwitch.setChecked(OverlayPermissionHelper.canDrawOverlays(requireContext()))
        binding.soundSwitch.setOnCheckedChangeListener { compoundButton: CompoundButton?, z: Boolean -> this.onOverlaySwitchChanged(compoundButton, z) }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding = SettingsBinding.bind(view)
        isAdsEnabled = ConfigValues.getInstance(requireActivity()).isAdsEnabled
        binding.setLifecycleOwner(getViewLifecycleOwner())
        binding.setActivity(activity as MainActivity)
        binding.setFragment(this)
        val requireContext = view.context
        val settingsPrefs = SettingsPrefs(requireContext)
        // This is only a fallback. The loop below overwrites it with any selected calculation
        // method, and if several are flagged the last one wins.
        binding.versionText.setText(SelectedAuthorityResolver.getSelectedAuthority(settingsPrefs))
        binding.layoutOverlayPermission.setVisibility(View.VISIBLE)
        // No listener is attached yet on this fresh binding, so setting the checked state here
        // triggers no callback.
        binding.soundSwitch.setChecked(OverlayPermissionHelper.canDrawOverlays(requireContext()))
        binding.soundSwitch.setOnCheckedChangeListener { compoundButton: CompoundButton?, z: Boolean -> this.onOverlaySwitchChanged(compoundButton, z) }
        // The callback runs on each emission and is tied to the view lifecycle, so it stops once
        // the view is destroyed.
        prayerTimesViewModel.getTodayPrayerTimesLiveData().observe(getViewLifecycleOwner()) {
            onTodayPrayerTimesChanged(settingsPrefs, it)
        }
        val allCalculationMethods2 = settingsPrefs.allCalculationMethods
        if (allCalculationMethods2 != null) {
            for (calculationMethodsModel in allCalculationMethods2) {
                if (calculationMethodsModel.isCalculationSelected) {
                    binding.versionText.setText(calculationMethodsModel.calculationAuthority)
                }
            }
        }
        val curCityModel2 = settingsPrefs.curCityModel
        if (curCityModel2 != null) {
            // The title reads "cityName, countryName", for example "Springfield, Exampleland".
            // With no saved city it keeps its layout text.
            binding.titleText.setText(curCityModel2.cityName + ", " + curCityModel2.countryName)
        }
        // The helper's callback result is cast to Boolean and decides whether the ad-settings row
        // is shown or gone.
        NotificationPermissionHelper.checkPermission(requireActivity()) { updateAdSettingsVisibility(it as Boolean) }
        binding.layoutAdSettings.setOnClickListener { onAdSettingsClick(it) }
        binding.qiblaLayout.setOnClickListener { onRateClick(it) }
        binding.prayerLayout.setOnClickListener { onShareClick(it) }
        binding.feedbackLayout.setOnClickListener { onAdFlowClick(it) }
        binding.privacyLayout.setOnClickListener { onLicensesClick(it) }
    }

    private fun onOverlaySwitchChanged(compoundButton: CompoundButton?, z: Boolean) {
        // Checking the switch does not request the permission directly; it opens the consent
        // dialog first, and the answer goes to onOverlayFlowResult.
        if (z) {
            ConsentDialog.show(requireActivity()) { granted -> onOverlayFlowResult(granted) }
            return
        }
        // Unchecking while the permission is still granted also opens the system overlay screen,
        // because the app cannot revoke the permission itself.
        if (OverlayPermissionHelper.canDrawOverlays(requireContext())) {
            OverlayPermissionHelper.requestOverlayPermission(requireActivity())
        }
    }

    private fun onOverlayFlowResult(z: Boolean) {
        if (z) {
            OverlayPermissionHelper.requestOverlayPermission(requireActivity())
            return
        }
        // On decline the switch goes back to the real permission state. If that unchecks it, the
        // listener fires with false, and with no permission nothing more happens.
        binding.soundSwitch.setChecked(OverlayPermissionHelper.canDrawOverlays(requireContext()))
    }

    private fun onShareClick(view: View?) {
        Firebase.analytics.logEvent("settings_share", null)
        val activity = activity
        if (activity != null) {
            ShareHelper.shareApp(activity, getString(AppStrings.appName))
        }
    }

    private fun onAdFlowClick(v: View?) {
        val activityCompatActivity = activity
        if (activityCompatActivity != null) {
            // With ads enabled, the interstitial waits for a granted consent result and then
            // refreshes the ad flag. With ads disabled, it is shown directly and has no completion
            // action.
            if (this.isAdsEnabled) {
                AdConsentFlow.show(activityCompatActivity, object : ConsentCallback {
                    override fun onResult(granted: Boolean) {
                        if (granted) {
                            showInterstitial({ hideAdsIfDisabled(activityCompatActivity) }, "settings")
                        }
                    }
                })
            } else {
                showInterstitial(null, "settings")
            }
        }
    }

    private fun onLicensesClick(v: View?) {
        LicenseHelper.showLicenses(requireActivity())
    }

    private fun onTodayPrayerTimesChanged(settingsPrefs: SettingsPrefs, prayerTimesDbModel: PrayerTimesDbModel?) {
        binding.vibrationSwitch.setChecked(settingsPrefs.showStaticPrayerTimes)
        // The listener is replaced on each emission, so it always uses the newest prayer-times
        // row. While that row is null, toggling only logs the analytics event.
        binding.vibrationSwitch.setOnCheckedChangeListener { compoundButton: CompoundButton?, z: Boolean ->
            Firebase.analytics.logEvent("settings_click_statictimes", null)
            if (prayerTimesDbModel != null) {
                PrayerNotifier.updateNotification(requireActivity().applicationContext, z, prayerTimesDbModel)
            }
        }
    }

    private fun updateAdSettingsVisibility(isVisible: Boolean) {
        binding.layoutAdSettings.setVisibility(if (isVisible) View.VISIBLE else View.GONE)
    }

    private fun onAdSettingsClick(v: View?) {
        NotificationPermissionHelper.requestPermission(activity as MainActivity, true)
    }

    private fun onRateClick(v: View?) {
        Firebase.analytics.logEvent("settings_rate", null)
        val activityCompatActivity = activity
        if (activityCompatActivity != null) {
            FeedbackRateDialog().showDialog(activityCompatActivity, true)
        }
    }

    /**
     * Reads the config again after the interstitial. This method can only hide the ad-settings row
     * and never shows it again.
     */
    private fun hideAdsIfDisabled(activity: FragmentActivity) {
        this.isAdsEnabled = ConfigValues.getInstance(activity).isAdsEnabled
        if (!this.isAdsEnabled) {
            this.binding.layoutAdSettings.setVisibility(View.GONE)
        }
    }
}
