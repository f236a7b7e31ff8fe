package com.app.learn_quran.ui.brinelio.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.brinelio.BrineLioAdapter
import app.brinelio.BrineLioContentFragmentArgs
import app.media.LetterSelectListener
import com.app.learn_quran.LearnMainActivity
import viewmodel.AlifBaViewModel
import ui.base.BindingFragment
import databinding.FragmentAlifbaContentBinding

class BrineLioContentFragment : BindingFragment<FragmentAlifbaContentBinding>() {

    private val brineLioViewModel: AlifBaViewModel by viewModels()
    private val safeArgs: BrineLioContentFragmentArgs by navArgs()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentAlifbaContentBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Captures the page index before branching, so the deferred page change targets the page
        // after the one shown when the tap happened.
        val adapter = BrineLioAdapter(object : LetterSelectListener {
            override fun onPrevious() {
                binding.pager.let {
                    it.setCurrentItem(it.currentItem - 1, false)
                }
            }

            override fun onNext() {
                val index = binding.pager.currentItem
                // Every ninth step goes through the activity before the page changes
                if (LearnMainActivity.interstitialCount != 0 && LearnMainActivity.interstitialCount % 9 == 0) {
                    (activity as LearnMainActivity).runSafely { binding.pager.setCurrentItem(index + 1, false) }
                } else {
                    binding.pager.let {
                        it.setCurrentItem(it.currentItem + 1, false)
                    }
                }
                // Incremented after the check, so the check sees the old value. The counter is
                // shared with the list screen's clicks.
                LearnMainActivity.interstitialCount++
            }
        })

        binding.pager.adapter = adapter

        // Runs on every emission. Each non-null list resets the pager to the letter passed in the
        // arguments, and null emissions are ignored.
        brineLioViewModel.letters.observe(viewLifecycleOwner) { letters ->
            letters?.let {
                adapter.setLetters(letters)
                // Relies on BrineLioModel equality to find the argument letter among the loaded
                // list.
                val position = letters.indexOf(safeArgs.brineLioModel)
                // Page 0 is the pager's starting page after a new adapter, so only other positions
                // need a scroll. The pager isn't laid out yet when the letters arrive with the view,
                // and a smooth scroll of up to three pages then stops on page 0: jump instead.
                if (position != 0) {
                    binding.pager.setCurrentItem(position, false)
                }
            }
        }
    }
}
