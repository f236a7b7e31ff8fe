/*
 * Shows three category cards on the home screen and turns a tap on one into a navigation action.
 * Taps arrive at onClick, are posted through the host LearnMainActivity, then matched by view id
 * in onCategoryClick and handed to navigateTo.
 */
package com.app.learn_quran.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.media.runIfDestination
import com.app.learn_quran.LearnMainActivity
import com.app.learn_quran.R
import com.app.learn_quran.databinding.FragmentHomeBinding
import ui.base.BindingFragment

class HomeFragment : BindingFragment<FragmentHomeBinding>(), View.OnClickListener {
    /**
     * The navigate call is passed as a block to runIfDestination with R.id.homeFragment, and
     * runIfDestination decides whether it runs.
     */
    private fun navigateTo(destinationId: Int) {
        runIfDestination(R.id.homeFragment) {
            findNavController().navigate(destinationId)
        }
    }

    private fun onCategoryClick(view: View, fragment: HomeFragment) {
        // A view id that matches none of the three cards does nothing.
        when (view.id) {
            R.id.practiceCard -> fragment.navigateTo(R.id.action_homeFragment_to_practiceFragment)
            R.id.lettersCard -> fragment.navigateTo(R.id.action_homeFragment_to_lettersFragment)
            R.id.harakatCard -> fragment.navigateTo(R.id.action_homeFragment_to_harakatFragment)
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater, parent, false)
    }

    override fun onClick(view: View?) {
        // A null view is ignored. The cast needs the fragment to be attached to a
        // LearnMainActivity and throws otherwise.
        view?.let {
            (activity as LearnMainActivity).postToMainThread {
                onCategoryClick(it, this@HomeFragment)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lettersCard.setOnClickListener(this)
        binding.harakatCard.setOnClickListener(this)
        binding.practiceCard.setOnClickListener(this)
    }
}
