/*
 * Looks up the host activity's default factory when invoked, not when constructed, so
 * requireActivity runs only at call time.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
