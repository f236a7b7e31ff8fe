/*
 * Shows a harakat model's examples in a pager and moves through them from a listener passed to
 * HarakatExampleAdapter. Previous steps back one page directly. Next reads brineLioClickCount,
 * advances either directly or inside the activity's runSafely, and then increments the counter.
 * The counter is read and written through the LearnMainActivity class rather than an instance, so
 * every instance of this fragment shares its value. The adapter is attached to the pager before
 * its items are set.
 */
package com.app.learn_quran.ui.harakat.example

import databinding.FragmentHarakatExampleBinding
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.media.LetterSelectListener
import com.app.learn_quran.LearnMainActivity
import com.app.learn_quran.utils.capitalizeFirst
import example.HarakatExampleAdapter
import example.HarakatExampleFragmentArgs
import ui.base.BindingFragment

class HarakatExampleFragment :
    BindingFragment<FragmentHarakatExampleBinding>() {

    private val viewModel: HarakatExampleFragmentArgs by navArgs()

    override fun createBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHarakatExampleBinding {
        return FragmentHarakatExampleBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as LearnMainActivity).setToolbarTitle(viewModel.harakatModel.title.capitalizeFirst())
        val adapter = HarakatExampleAdapter(object : LetterSelectListener {
            override fun onPrevious() {
                binding.pager.run {
                    // The second argument false switches pages without a smooth scroll.
                    setCurrentItem(currentItem - 1, false)
                }

            }

            override fun onNext() {
                LearnMainActivity.brineLioClickCount.let {
                    Log.d(
                        "HarakatExampleLog",
                        "onNextClicked: LearnMainActivity.brineLioClickCount:$it"
                    )
                    // Every ninth click is routed through the activity before advancing
                    if (it % 9 == 0) {
                        Log.d("HarakatExampleLog", "onNextClicked: showInters")
                        (activity as LearnMainActivity).runSafely {
                            showNextItem()
                        }
                    } else {
                        Log.d("HarakatExampleLog", "onNextClicked: inside else")

                        showNextItem()
                    }

                    // The increment runs after either branch. For example, after a press that read
                    // 8, the next press reads 9 and takes the runSafely path.
                    LearnMainActivity.brineLioClickCount = LearnMainActivity.brineLioClickCount.inc()
                    Log.d(
                        "HarakatExampleLog",
                        "onNextClicked22: LearnMainActivity.brineLioClickCount:${LearnMainActivity.brineLioClickCount}"
                    )
                }

            }

        })
        binding.pager.adapter = adapter
        adapter.setItems(viewModel.harakatModel.examples)
    }

    private fun showNextItem() {
        binding.pager.run {
            setCurrentItem(currentItem + 1, false)
        }

    }

    companion object
}
