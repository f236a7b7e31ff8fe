package com.dradaro.qiblafinder.muslim.android2023.ui.home

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModelStore

/**
 * Store producer for a view model; nothing reads ownerLazy until the store is requested.
 */
class ViewModelStoreOfLazy(
    private val ownerLazy: Lazy<*>,
) : () -> ViewModelStore {
    // Resolves the lazily produced store owner and hands out its store.
    override fun invoke(): ViewModelStore =
        (ownerLazy.value as ViewModelStoreOwner).viewModelStore
}
