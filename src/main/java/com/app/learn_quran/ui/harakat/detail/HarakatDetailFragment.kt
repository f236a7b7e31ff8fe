/*
 * Shows one harakat model passed in as a navigation argument, filling the toolbar title, large
 * image, title and description, and moves on to its example screen when the next button is
 * pressed. A press goes through the activity's postToMainThread, then runIfDestination with the
 * detail destination id, and only then builds the directions with the same model and navigates.
 */
package com.app.learn_quran.ui.harakat.detail

import res.NavIds
import databinding.FragmentHarakatDetailBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.media.runIfDestination
import com.app.learn_quran.LearnMainActivity
import com.app.learn_quran.utils.capitalizeFirst
import harakat.HarakatDetailFragmentArgs
import ui.base.BindingFragment

class HarakatDetailFragment :
    BindingFragment<FragmentHarakatDetailBinding>() {

    /**
     * navArgs reads this lazily from the fragment's arguments bundle, so harakatModel must be in
     * that bundle before onViewCreated first uses it.
     */
    private val viewModel: HarakatDetailFragmentArgs by navArgs()

    override fun createBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHarakatDetailBinding {
        return FragmentHarakatDetailBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as LearnMainActivity).setToolbarTitle(viewModel.harakatModel.title.capitalizeFirst())
        binding.image.setImageResource(viewModel.harakatModel.imageBig)
        binding.title.text = viewModel.harakatModel.title
        // description holds a string resource id resolved with getString, while title is set
        // directly as text.
        binding.description.text = getString(viewModel.harakatModel.description)
        binding.nextButton.setOnClickListener { onNextClicked() }
    }

    private fun onNextClicked() {
        (activity as LearnMainActivity).run {
            postToMainThread {
                navigateToExample()
            }
        }
    }

    // Navigates only while this fragment is still the current destination
    private fun navigateToExample() {
        runIfDestination(NavIds.harakatDetailDestination) {
            performNavigation()
        }
    }

    private fun performNavigation() {
        val action = HarakatDetailFragmentDirections.actionToHarakatExample(viewModel.harakatModel)
        findNavController().navigate(action)
    }

}
