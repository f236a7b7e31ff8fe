/*
 * Lists harakats through HarakatAdapter and opens the chosen one. A click is first checked against
 * the list destination with runIfDestination, then deferred through the activity's
 * postToMainThread, and checked again when the posted block runs before navigating. Models whose
 * small image is the placeholder icon go to the tanvin screen with only their title, and all
 * others go to the detail screen with the whole model.
 */
package com.app.learn_quran.ui.harakat.list

import res.HarakatIcons
import res.NavIds
import databinding.FragmentHarakatsBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.harakat.HarakatAdapter
import app.media.runIfDestination
import com.app.learn_quran.LearnMainActivity
import com.app.learn_quran.model.HarakatModel
import ui.base.BindingFragment

class HarakatsFragment :
    BindingFragment<FragmentHarakatsBinding>() {

    override fun createBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHarakatsBinding {
        return FragmentHarakatsBinding.inflate(layoutInflater, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.adapter = HarakatAdapter { onHarakatClicked(it) }
    }

    private fun onHarakatClicked(harakatModel: HarakatModel) {
        runIfDestination(NavIds.listDetailDestination) {
            (activity as LearnMainActivity).run {
                postToMainThread {
                    navigateToHarakat(harakatModel)
                }
            }


        }

    }

    private fun navigateToHarakat(harakatModel: HarakatModel) {
        // isAdded guards the posted block in case the fragment has been removed from its activity
        // in the meantime.
        if (!isAdded) return
        var stillCurrent = false
        // The flag turns true only if runIfDestination runs its block, so this call becomes a
        // check the method can return from.
        runIfDestination(NavIds.listDetailDestination) { stillCurrent = true }
        if (!stillCurrent) return
        val action = when (harakatModel.imageSmall) {
            HarakatIcons.placeholder -> {
                HarakatsFragmentDirections.actionToTanvin(harakatModel.title)
            }

            else -> {
                HarakatsFragmentDirections.actionToHarakatDetail(harakatModel)
            }
        }
        findNavController().navigate(action)
    }

}
