/*
 * Hands out the host activity's default view model factory on each call, so the fragment must be
 * attached at that time.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactory(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
