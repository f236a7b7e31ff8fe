/*
 * Shows one daily scripture item (an ayat, hadith or dua) chosen by the navigation argument
 * scriptureEnumName, reading the current values held in the activity-scoped ScriptureViewModel.
 * onViewCreated binds the view, then each show method fills one text view by branching on that
 * argument. Tapping the content layout builds share text from the same values and passes it to
 * showShareDialog. Tapping the hint text navigates on to a list screen. Values are read once when
 * the view is created and are not observed afterwards, so later changes in the view model do not
 * reach the screen.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.scripture.daily

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dradaro.qiblafinder.muslim.android2023.activities.MainActivity
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.ScriptureViewModel
import app.databinding.SettingsPanelBinding as FragmentScriptureDailyBinding
import java.util.Locale
import navargs.ScriptureDailyFragmentArgs
import res.R
import app.util.runIfDestinationMatches
import app.util.showShareDialog

class ScriptureDailyFragment : Fragment(R.layout.fragment_scripture_daily) {

    /**
     * The code expects scriptureEnumName to be "AYAT", "HADITH" or "DUA"; any other value falls to
     * the else branches below, which give an empty title or text.
     */
    private val args: ScriptureDailyFragmentArgs by navArgs()
    /**
     * Shared with the host activity, so daily values loaded elsewhere in the activity are read
     * here.
     */
    private val viewModel: ScriptureViewModel by activityViewModels()
    /**
     * Assigned in onViewCreated; every show method reads it, so they must run after bind.
     */
    private lateinit var binding: FragmentScriptureDailyBinding

    private fun updateActionBarTitle() {
        // Throws ClassCastException if the host is not a MainActivity; with no action bar, the
        // title is left unchanged.
        val mainActivity = activity as MainActivity
        mainActivity.supportActionBar?.let {
            it.title = when (args.scriptureEnumName) {
                "AYAT" -> context?.getText(R.string.dailyAyat)
                "HADITH" -> context?.getText(R.string.dailyHadith)
                "DUA" -> context?.getText(R.string.dailyDua)
                else -> ""
            }
        }
    }

    private fun showArabicText() {
        // No Arabic field is read for HADITH, so for that name, and for unknown names, titleText
        // keeps its layout text.
        if (args.scriptureEnumName == "AYAT") {
            binding.titleText.text = viewModel.dailyAyat.value?.arabic
        } else if (args.scriptureEnumName == "DUA") {
            binding.titleText.text = viewModel.dailyDua.value?.arabic
        }
    }

    private fun showContent() {
        // While the view model value is still null, the safe call yields null and the text view is
        // set to null.
        binding.subtitleText.text = when (args.scriptureEnumName) {
            "AYAT" -> viewModel.dailyAyat.value?.content
            "HADITH" -> viewModel.dailyHadith.value?.hadith
            "DUA" -> viewModel.dailyDua.value?.content
            else -> ""
        }
    }

    private fun showPosition() {
        // For AYAT a null value prints as "null" after the label, for example "<label>: null"; DUA
        // has no position and gets empty text.
        binding.valueText.text = when (args.scriptureEnumName) {
            "AYAT" -> "${getString(R.string.ayatNo)}: ${viewModel.dailyAyat.value?.ayat_no}"
            "HADITH" -> viewModel.dailyHadith.value?.position
            else -> ""
        }
    }

    private fun showReference() {
        binding.summaryText.text = when (args.scriptureEnumName) {
            "AYAT" -> "${getString(R.string.sureName)}: ${viewModel.dailyAyat.value?.sure_name}"
            "HADITH" -> viewModel.dailyHadith.value?.reference
            else -> ""
        }
    }

    private fun onShareClick(fragment: ScriptureDailyFragment, f: View) {
        // In these concatenations a null part becomes the text "null"; for HADITH the share text
        // is the hadith, a blank line, then the app URL string.
        fragment.lifecycleScope.showShareDialog(
            fragment.context,
            fragment.binding.contentLayout,
            when (args.scriptureEnumName) {
                "AYAT" -> viewModel.dailyAyat.value?.arabic +
                        "\n\n" +
                        viewModel.dailyAyat.value?.content +
                        "\n\n" +
                        getString(R.string.appNameURL)

                "HADITH" -> viewModel.dailyHadith.value?.hadith +
                        "\n\n" +
                        getString(R.string.appNameURL)

                "DUA" -> viewModel.dailyDua.value?.arabic +
                        "\n\n" +
                        viewModel.dailyDua.value?.content +
                        "\n\n" +
                        getString(R.string.appNameURL)

                else -> ""
            }
        )
    }

    private fun onOpenClick(fragment: ScriptureDailyFragment, f: View) {
        fragment.runIfDestinationMatches(R.id.scriptureDailyFragment) {
            navigateToScriptureAll(fragment)
        }
    }

    private fun navigateToScriptureAll(fragment: ScriptureDailyFragment) {
        // DUA goes to a separate all-scriptures destination with no arguments; AYAT and HADITH
        // pass their name to the scripture list action.
        val direction = if (fragment.args.scriptureEnumName == "DUA") {
            ScriptureDailyFragmentDirections.actionToAllScriptures()
        } else {
            ScriptureDailyFragmentDirections.actionToScripture(fragment.args.scriptureEnumName)
        }
        fragment.findNavController().navigate(direction)
    }

    override fun onResume() {
        // If the activity is null the safe call skips setupActionBar; a non-null activity of
        // another type still throws.
        super.onResume()
        (activity as MainActivity?)?.setupActionBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentScriptureDailyBinding.bind(view)

        // Under an Arabic default locale the content text is hidden, leaving the Arabic title text
        // on screen.
        if (Locale.getDefault().language == "ar") {
            binding.subtitleText.visibility = View.GONE
        }

        // Each call writes a different view, so their relative order does not change the result.
        updateActionBarTitle()
        showArabicText()
        showReference()
        showPosition()
        showContent()
        binding.contentLayout.setOnClickListener { f -> onShareClick(this, f) }
        binding.hintText.setOnClickListener { f -> onOpenClick(this, f) }
    }
}
