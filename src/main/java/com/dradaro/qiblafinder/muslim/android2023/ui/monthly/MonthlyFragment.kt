/*
 * Shows the monthly prayer list. It binds the fragment's layout, hands PrayerTimesViewModel to the
 * layout as prayerModel and attaches a MonthlyAdapter to the list. No items are submitted to the
 * adapter in this code.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.monthly

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.databinding.PrayerListBinding
import com.dradaro.qiblafinder.muslim.android2023.activities.MainActivity
import com.dradaro.qiblafinder.muslim.android2023.data.room.prayer.PrayerTimesViewModel
import res.LayoutIds

class MonthlyFragment : Fragment(LayoutIds.prayerList) {
    private lateinit var binding: PrayerListBinding
    /**
     * The ViewModel is scoped to this fragment and survives configuration changes.
     */
    private val viewModel by viewModels<PrayerTimesViewModel>()
    override fun onResume() {
        super.onResume()
        (activity as MainActivity?)?.setupActionBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = PrayerListBinding.bind(view)
        // Using the view lifecycle stops LiveData updates in the layout once the view is
        // destroyed, even while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.prayerModel = viewModel
        // When the fragment has no context, no adapter is set and the list stays empty.
        context?.let {
            binding.listView.adapter = MonthlyAdapter(it)
        }
    }

}
