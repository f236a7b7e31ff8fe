/*
 * Fragment for the dhikr counter screen, with an analog (tasbeeh) mode and a digital mode; it
 * shares an activity-scoped DhikrViewModel with its popup and target dialog. onViewCreated binds
 * the view and wires click handlers. Each handler logs an analytics event, then calls the view
 * model, opens a dialog or popup, or starts a reward-gated design change. It then draws the views,
 * installs the menu and picks a random stored dhikr as the starting header and target.
 * refreshViews works out every mode-dependent image and visibility from isAnalog and two style
 * counters kept in SettingsPrefs.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.dhikr

import app.res.AppStrings
import app.res.DrawableIds
import app.res.LayoutIds
import app.res.MenuIds
import app.res.ViewIds
import app.ads.RewardModule
import app.ads.show
import app.databinding.MainScreenBinding
import app.databinding.PopupDhikrBinding
import app.prefs.SettingsPrefs
import app.util.ItemDecorationFactory
import app.util.runIfDestinationMatches
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import app.dialogs.AddDhikrDialog
import target.TargetDialog
import com.dradaro.qiblafinder.muslim.android2023.activities.MainActivity
import dhikr.DhikrViewModel
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

@SuppressLint("UseCompatLoadingForDrawables")
class DhikrFragment : Fragment(LayoutIds.fragmentDhikr) {

    /**
     * Assigned in onViewCreated; every listener and refreshViews read it, so none of them may run
     * before that.
     */
    private lateinit var binding: MainScreenBinding
    /**
     * Activity-scoped, so the popup binding and the target listener act on the same instance as
     * this screen.
     */
    private val viewModel: DhikrViewModel by activityViewModels()
    private lateinit var mPrefHelper: SettingsPrefs
    /**
     * Kept as a field so one instance can be handed to each newly shown dialog and reattached to a
     * restored one.
     */
    private val targetListener = object : TargetDialog.OnTargetChangedListener {
        override fun onTargetChanged(target: Int) {
            viewModel.setTarget(target)
        }
    }

    /**
     * True shows the analog layout; it is not persisted, so each new fragment instance starts in
     * analog mode.
     */
    private var isAnalog = true

    /**
     * Indexed by dhikrTasbeehStyle modulo 3, so the ever-growing counter wraps, e.g. style 4 gives
     * index 1.
     */
    private val tasbeehIcons = arrayListOf(
        DrawableIds.tasbeehDesign1,
        DrawableIds.tasbeehDesign2,
        DrawableIds.tasbeehDesign3
    )

    /**
     * Indexed by dhikrDigitalStyle modulo 4, e.g. style 5 gives index 1.
     */
    private val dhikrIcons = arrayListOf(
        DrawableIds.counterDesign1,
        DrawableIds.counterDesign2,
        DrawableIds.counterDesign3,
        DrawableIds.counterDesign4
    )

    /**
     * Shows a full-width list of dhikrs below the header, bound to the shared view model; choosing
     * one sets the header text and target and closes the popup, while deleting goes through
     * removeDhikr.
     */
    private fun showDhikrPopup() {
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupBinding: PopupDhikrBinding = PopupDhikrBinding.inflate(inflater)

        // Ties the popup's data binding to the fragment's view lifecycle so bound values keep
        // updating while it is shown.
        popupBinding.lifecycleOwner = viewLifecycleOwner
        popupBinding.viewModel = viewModel

        val width = WindowManager.LayoutParams.MATCH_PARENT
        val height = WindowManager.LayoutParams.WRAP_CONTENT
        // A focusable popup receives key events, so the back key dismisses it.
        val focusable = true
        val popupWindow = PopupWindow(popupBinding.root, width, height, focusable)
        popupWindow.showAsDropDown(binding.headerText)

        val adapter = DhikrAdapter(object: DhikrAdapter.DhikrCallback{
            override fun onDeleteDhikr(dhikrModel: DhikrModel) {
                Firebase.analytics.logEvent("dhikr_delete_dhikr", null)
                viewModel.removeDhikr(dhikrModel)
            }

            override fun onSelectDhikr(dhikrModel: DhikrModel) {
                binding.headerText.text = dhikrModel.getCurName()
                viewModel.setTarget(dhikrModel.target)
                popupWindow.dismiss()
            }

        })
        popupBinding.recyclerView.addItemDecoration(
            ItemDecorationFactory.instance.createDividerDecoration(
                popupBinding.root.context
            )
        )
        popupBinding.recyclerView.adapter = adapter
    }

    /**
     * Listeners are wired first, then refreshViews and setupMenu run, and finally the starting
     * dhikr is picked.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = MainScreenBinding.bind(view)
        mPrefHelper = SettingsPrefs(requireContext())
        // A target dialog that the system restored with the activity gets its listener back.
        (requireActivity().supportFragmentManager.findFragmentByTag("dhikr_target") as? TargetDialog)?.listener = targetListener

        // Needed for the layout's bound view-model values to update with the view lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        binding.dayText.setOnClickListener {
            Firebase.analytics.logEvent("dhikr_add_dhikr", null)
            activity?.let { AddDhikrDialog.show(it) }
        }
        binding.settingsButton.setOnClickListener {
            Firebase.analytics.logEvent("dhikr_reset", null)
            viewModel.reset()
        }
        binding.headerText.setOnClickListener {
            Firebase.analytics.logEvent("dhikr_change_dhikr", null)
            showDhikrPopup()
        }

        binding.headerLayout.setOnClickListener {
            Firebase.analytics.logEvent("dhikr_targetpopup", null)
            TargetDialog.show(activity as MainActivity, targetListener)
        }

        // Despite the names, backButton selects digital mode and forwardButton analog; each only
        // flips isAnalog and redraws.
        binding.backButton.setOnClickListener {
            Firebase.analytics.logEvent("dhikr_select_digital", null)
            isAnalog = false
            refreshViews()
        }
        binding.forwardButton.setOnClickListener {
            Firebase.analytics.logEvent("dhikr_select_analog", null)
            isAnalog = true
            refreshViews()
        }
        binding.closeButton.setOnClickListener {
            Firebase.analytics.logEvent("dhikr_change_design", null)
            // The callback runs only on unlock and advances the style of the current mode alone,
            // e.g. tasbeeh style 2 becomes 3, which refreshViews shows as index 0.
            requireActivity().show(
                "tasbeeh_counter",
                AppStrings.tasbeehCounter,
                RewardModule.TASBEEH_COUNTER,
                callback = { unlocked ->
                    if (!unlocked) return@show
                    if (isAnalog) mPrefHelper.dhikrTasbeehStyle += 1
                    else mPrefHelper.dhikrDigitalStyle += 1
                    refreshViews()
                }
            )
        }
        refreshViews()
        setupMenu()
        // Runs only when a stored list exists; nulls are dropped and a random entry supplies both
        // header and target on each view creation.
        mPrefHelper.allDhikrs?.let {
            val selectedDhikr = it.filterNotNull().random()
            binding.headerText.text = selectedDhikr.getCurName()
            viewModel.setTarget(selectedDhikr.target)
        }
    }

    /**
     * Example: when isAnalog is true, back shows digitalUnselected, forward shows analogSelected,
     * topLayout is visible and bottomLayout is gone. Both design images are set in either mode, so
     * switching modes needs no other update.
     */
    private fun refreshViews() {
        binding.backButton.setImageResource(if (isAnalog) DrawableIds.digitalUnselected else DrawableIds.digitalSelected)
        binding.forwardButton.setImageResource(if (isAnalog) DrawableIds.analogSelected else DrawableIds.analogUnselected)
        binding.topLayout.visibility = if (isAnalog) View.VISIBLE else View.GONE
        binding.bottomLayout.visibility = if (isAnalog) View.GONE else View.VISIBLE
        binding.iconImage.setImageResource(tasbeehIcons[mPrefHelper.dhikrTasbeehStyle % tasbeehIcons.size])
        binding.imageTwo.setImageResource(dhikrIcons[mPrefHelper.dhikrDigitalStyle % dhikrIcons.size])
    }

    /**
     * Repeated on every resume so the activity's action bar is set up for this screen whenever it
     * returns to the front.
     */
    override fun onResume() {
        super.onResume()
        (activity as MainActivity?)?.setupActionBar()
    }

    private fun setupMenu() {
        val menuProvider = object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(MenuIds.dhikrMenu, menu)
                // Sets the initial icons from the stored preference values.
                for (i in 0 until menu.size()) {
                    updateMenuIcon(menu.getItem(i))
                }
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                runIfDestinationMatches(this@DhikrFragment, ViewIds.dhikrDestination) {
                    when (menuItem.itemId) {
                        ViewIds.vibrateMenuItem -> {
                            Firebase.analytics.logEvent("dhikr_settings_vibrate", null)
                            mPrefHelper.dhikrVibrateOnTargetEnabled = !mPrefHelper.dhikrVibrateOnTargetEnabled
                        }
                        ViewIds.soundMenuItem -> {
                            Firebase.analytics.logEvent("dhikr_settings_sound", null)
                            mPrefHelper.dhikrCounterSoundEnabled = !mPrefHelper.dhikrCounterSoundEnabled
                        }
                    }
                    // Redraws the tapped item's icon so it matches the toggled preference; items
                    // other than the two toggles keep their icon.
                    updateMenuIcon(menuItem)
                }
                // Reports the event as not consumed, so other menu handlers can still see it.
                return false
            }

            private fun updateMenuIcon(item: MenuItem?) {
                item?.let {
                    when (it.itemId) {
                        ViewIds.vibrateMenuItem -> it.setIcon(
                            if (mPrefHelper.dhikrVibrateOnTargetEnabled) DrawableIds.vibrateOn
                            else DrawableIds.vibrateOff
                        )

                        ViewIds.soundMenuItem -> it.setIcon(
                            if (mPrefHelper.dhikrCounterSoundEnabled) DrawableIds.soundOn
                            else DrawableIds.soundOff
                        )
                    }
                }
            }
        }

        // Bound to the view lifecycle at RESUMED, so the items are shown only while resumed and
        // are removed when the view is destroyed.
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }
}
