/*
 * Shows all practice examples in a pager and steps one page forward or back as a page's listener
 * asks. onNext reads the counter held on LearnMainActivity, not on this fragment, to choose
 * between moving directly and moving through the activity's runSafely.
 */
package com.app.learn_quran.ui.practice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.media.LetterSelectListener
import com.app.learn_quran.LearnMainActivity
import com.app.learn_quran.adapter.PracticePagerAdapter
import com.app.learn_quran.databinding.FragmentPracticeBinding
import com.app.learn_quran.utils.ExampleRepository
import ui.base.BindingFragment

class PracticeFragment : BindingFragment<FragmentPracticeBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentPracticeBinding {
        return FragmentPracticeBinding.inflate(inflater, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = PracticePagerAdapter(object : LetterSelectListener {
            override fun onNext() {
                // The counter is tested before the increment. At 0, 9, 18 and so on the move goes
                // through runSafely, and otherwise it runs directly; from 8 the move is direct and
                // the counter becomes 9, so the next move is routed.
                if (LearnMainActivity.counter % 9 == 0) {
                    (activity as LearnMainActivity).runSafely {
                        moveToNextPage()
                    }
                } else {
                    moveToNextPage()
                }
                LearnMainActivity.counter++
            }

            override fun onPrevious() {
                binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1, false)
            }
        })

        binding.viewPager.adapter = adapter
        // getAllExamples returns a new shuffled list each time, so page order changes whenever the
        // view is created.
        adapter.setItems(ExampleRepository.getAllExamples())
    }

    private fun moveToNextPage() {
        binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, false)
    }
}
