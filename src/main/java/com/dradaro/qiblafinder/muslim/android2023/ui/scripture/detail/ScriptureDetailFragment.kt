/*
 * Shows one scripture entry picked by a navigation argument `type`: "AYAT" shows a Quran verse,
 * "HADITH" shows a hadith, and any other value leaves the text fields empty. `onViewCreated` binds
 * the layout, then fills the title, reference, number and content views from the arguments.
 * Tapping the content area opens a share dialog with text built for the same type.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.scripture.detail

import resources.AppStrings
import resources.LayoutIds
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.databinding.ScrollPanelBinding
import app.util.showShareDialog
import com.dradaro.qiblafinder.muslim.android2023.activities.MainActivity
import java.util.Locale
import args.ScriptureDetailViewModel

class ScriptureDetailFragment : Fragment(LayoutIds.scroll_panel) {
    /**
     * Read lazily from the fragment's navigation arguments, so it is first touched in
     * `onViewCreated`, after the arguments exist.
     */
    private val viewModel: ScriptureDetailViewModel by navArgs()
    private lateinit var binding: ScrollPanelBinding

    private fun bindArabicText() {
        binding.titleText.apply {
            // The title is hidden only for "DUA"; for "HADITH" it stays visible but gets text only
            // when `ayat` is present.
            isVisible = viewModel.type != "DUA"
            viewModel.ayat?.let {
                text = it.arabic
            }
        }
    }

    private fun bindContent() {
        binding.subtitleText.text = when(viewModel.type) {
            "AYAT" -> {
                viewModel.ayat?.content
            }
            "HADITH" -> {
                viewModel.hadith?.hadith
            }
            else -> ""
        }
    }

    private fun bindNumber() {
        binding.valueText.text = when(viewModel.type) {
            "AYAT" -> {
                viewModel.ayat?.let {
                    // For example, `ayat_no` 5 gives the localized "ayat" label followed by ": 5";
                    // a null `ayat` sets the text to null.
                    getString(AppStrings.ayat) + ": " + it.ayat_no
                }
            }
            "HADITH" -> {
                viewModel.hadith?.position
            }
            else -> ""
        }
    }

    private fun bindReference() {
        binding.summaryText.text = when(viewModel.type) {
            "AYAT" -> {
                viewModel.ayat?.let {
                    getString(AppStrings.surah) + ": " + it.sure_name
                }
            }
            "HADITH" -> {
                viewModel.hadith?.reference
            }
            else -> ""
        }
    }

    private fun buildShareText(): String {
        // Verse shares join Arabic, translation and footer with blank lines; hadith shares omit
        // any Arabic line.
        return if (viewModel.type == "AYAT") {
            "${viewModel.ayat?.arabic}\n\n${viewModel.ayat?.content}\n\n${getString(AppStrings.footer)}"
        } else if (viewModel.type == "HADITH") {
            "${viewModel.hadith?.hadith}\n\n${getString(AppStrings.footer)}"
        } else {
            ""
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity?)?.setupActionBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ScrollPanelBinding.bind(view)
        // The translated content is hidden for Arabic locales
        if (Locale.getDefault().language == "ar") {
            // The subtitle is only hidden here; `bindContent` still fills its text.
            binding.subtitleText.isVisible = false
        }
        bindArabicText()
        bindReference()
        bindNumber()
        bindContent()
        binding.contentLayout.setOnClickListener {
            // The share text is built at tap time from the current arguments.
            lifecycleScope.showShareDialog(context, binding.contentLayout, buildShareText())
        }
    }
}
