/*
 * Lists harakat in a RecyclerView, titles the toolbar from navigation arguments, and opens the
 * detail screen for a tapped item. A tap goes from the adapter's lambda to
 * navigateToHarakatDetail, which wraps building and navigating the action in runIfDestination with
 * R.id.tanvinFragment.
 */
package com.app.learn_quran.ui.tanvin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.media.runIfDestination
import com.app.learn_quran.LearnMainActivity
import com.app.learn_quran.R
import com.app.learn_quran.databinding.FragmentTanvinBinding
import com.app.learn_quran.harakat.HarakatAdapter
import com.app.learn_quran.harakat.HarakatViewModel
import com.app.learn_quran.model.HarakatModel
import com.app.learn_quran.utils.capitalizeFirst
import ui.base.BindingFragment

class TanvinFragment : BindingFragment<FragmentTanvinBinding>() {

    /**
     * navArgs reads the fragment's arguments lazily on first access, here in onViewCreated, and
     * fails if the fragment has no arguments.
     */
    private val viewModel: HarakatViewModel by navArgs()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTanvinBinding =
        FragmentTanvinBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as LearnMainActivity).setToolbarTitle(
            viewModel.title.capitalizeFirst()
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter gets only a click callback here and no items; each tap passes its
        // HarakatModel on.
        binding.recyclerView.adapter = HarakatAdapter { harakat ->
            navigateToHarakatDetail(this@TanvinFragment, harakat)
        }
    }

    private fun navigateToHarakatDetail(
        fragment: TanvinFragment,
        harakat: HarakatModel
    ) {
        fragment.runIfDestination(R.id.tanvinFragment) {
            navigateToHarakatDetailAction(harakat, fragment)
        }
    }

    private fun navigateToHarakatDetailAction(
        harakat: HarakatModel,
        fragment: TanvinFragment
    ) {
        // The model is put in the action's argument bundle, so HarakatModel must be Parcelable or
        // Serializable, or navigation throws when that bundle is built.
        val action = TanvinFragmentDirections.actionToHarakatDetail(harakat)
        fragment.findNavController().navigate(action)
    }
}
