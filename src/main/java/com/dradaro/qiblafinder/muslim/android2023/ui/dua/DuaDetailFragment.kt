/*
 * Shows one DuaModel passed through navigation arguments as an Arabic title and a translated
 * subtitle, and shares both as plain text when the screen is tapped.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.dua

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.dradaro.qiblafinder.muslim.android2023.data.room.scripture.DuaModel
import app.dua.ui.BaseViewBindingFragment
import app.dua.ui.DuaDetailFragmentArgs
import app.databinding.PrayerTimeItemBinding
import res.AppStrings
import res.LayoutIds
import app.util.showShareDialog
import java.util.Locale

class DuaDetailFragment :BaseViewBindingFragment<PrayerTimeItemBinding>(LayoutIds.fragment_dua_detail) {

    private val args: DuaDetailFragmentArgs by navArgs()

    override fun createBinding(view: View): PrayerTimeItemBinding {
        return PrayerTimeItemBinding.bind(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val dua = args.duamodel

        binding?.titleText?.text = dua.arabic
        binding?.subtitleText?.text = dua.content

        // On an Arabic device locale the second icon is hidden.
        if (Locale.getDefault().language == "ar"){
            binding?.iconTwo?.visibility = View.GONE
        }

        // The whole root is the tap target, so a tap anywhere that no child consumes starts
        // sharing.
        binding?.root?.setOnClickListener {
            shareDua(dua, it)
        }

    }

    private fun shareDua(dua: DuaModel, view: View) {
        // Example: arabic "A" and content "B" give "A", a blank line, "B", a blank line, then the
        // share_footer string.
        val linkText = "${dua.arabic}\n\n${dua.content}\n\n${getString(AppStrings.share_footer)}"
        lifecycleScope.showShareDialog(context, hostView = binding?.root, linkText)
    }


}
