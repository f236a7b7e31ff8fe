/*
 * Shows the letter list from AlifBaViewModel's letters and turns a tap on a letter into navigation
 * to the content screen, carrying that letter. Each tap goes through onLetterClicked, which reads
 * and then advances LearnMainActivity.interstitialCount. The content pager's next step advances
 * the same counter, so taps and page steps share one count.
 */
package com.app.learn_quran.ui.brinelio.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.letters.LetterAdapter
import app.media.runIfDestination
import com.app.learn_quran.LearnMainActivity
import com.app.learn_quran.model.BrineLioModel
import viewmodel.AlifBaViewModel
import ui.base.BindingFragment
import resources.Ids
import databinding.FragmentAlifbaListBinding

class BrineLioList : BindingFragment<FragmentAlifbaListBinding>() {

    private val brineLioViewModel: AlifBaViewModel by viewModels()

    private fun navigateToContent(brineLioModel: BrineLioModel) {
        // The navigation runs only inside runIfDestination's block, keyed to
        // Ids.letterListFragment.
        runIfDestination(Ids.letterListFragment) {
            findNavController()
                .navigate(BrineLioListDirections.actionToLetterContent(brineLioModel))
        }
    }

    /**
     * With the counter at 0 the tap navigates directly, while at 9 or 18 the navigation is handed
     * to the activity's runSafely block; the counter rises after either branch.
     */
    private fun onLetterClicked(letterModel: BrineLioModel) {
        // Every ninth selection goes through the activity before navigating
        if (LearnMainActivity.interstitialCount != 0 && LearnMainActivity.interstitialCount % 9 == 0) {
            (activity as LearnMainActivity).runSafely { navigateToContent(letterModel) }
        } else {
            navigateToContent(letterModel)
        }
        LearnMainActivity.interstitialCount++
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentAlifbaListBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = LetterAdapter { onLetterClicked(it) }
        binding.letterList.adapter = adapter

        brineLioViewModel.letters.observe(viewLifecycleOwner) { letters ->
            adapter.setLetters(letters!!)
        }
    }
}
