/*
 * Shows the compass styles from the activity-scoped QiblaViewModel in a recycler list and lets the
 * user pick one. Taps go through CompassStyleAdapter's listener, which maps the style id to a
 * reward placement and asks the activity to show it. Only a granted callback writes the id back to
 * the view model. The view model's selected id and style list flow back into the adapter through
 * LiveData observers tied to the view lifecycle.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.qibla

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.databinding.AbstractRecyclerBinding
import app.ads.RewardModule
import app.ads.show
import res.AppStrings
import res.LayoutIds
import viewmodel.QiblaViewModel
import com.dradaro.qiblafinder.muslim.android2023.activities.MainActivity

class QiblaCompassStyleFragment : Fragment(LayoutIds.fragment_qibla_compass_style) {
    /**
     * Scoped to the activity, so this fragment and any other using activityViewModels there share
     * one instance.
     */
    private val viewModel by activityViewModels<QiblaViewModel>()

    private lateinit var binding: AbstractRecyclerBinding

    override fun onResume() {
        super.onResume()
        (activity as MainActivity?)?.setupActionBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = AbstractRecyclerBinding.bind(view).also {
            it.lifecycleOwner = viewLifecycleOwner
            it.viewModel = viewModel
            it.fragment = this
        }

        val compassStyleAdapter = CompassStyleAdapter(object : CompassStyleAdapter.Listener {
            override fun onStyleSelected(compassStyleModel: CompassStyleModel) {
                // Ids 1 to 6 each pick their own placement. Any other id returns from
                // onStyleSelected, so nothing is shown and the selection stays unchanged.
                val placement = when (compassStyleModel.id) {
                    1 -> RewardModule.QIBLA_FINDER_1
                    2 -> RewardModule.QIBLA_FINDER_2
                    3 -> RewardModule.QIBLA_FINDER_3
                    4 -> RewardModule.QIBLA_FINDER_4
                    5 -> RewardModule.QIBLA_FINDER_5
                    6 -> RewardModule.QIBLA_FINDER_6
                    else -> return
                }
                // The chosen style is applied only once the reward gate grants access.
                requireActivity().show(
                    "qibla_finder_design",
                    AppStrings.qibla_finder_design,
                    placement,
                    callback = { granted ->
                        if (granted) {
                            viewModel.selectStyle(compassStyleModel.id)
                        }
                    })
            }
        })

        viewModel.selectedStyleId.observe(viewLifecycleOwner) {
            // The non-null assertion throws if the view model ever posts null.
            compassStyleAdapter.setSelectedId(it!!)
        }
        viewModel.compassStyles.observe(viewLifecycleOwner) {
            compassStyleAdapter.submitList(it)
        }
        binding.recyclerView.adapter = compassStyleAdapter
    }
}
