/*
 * Returns the host activity's view model store, so view models are scoped to the activity.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreGetter(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
