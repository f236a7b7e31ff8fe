/*
 * Resolves the lazy owner on each call and returns its view model store; a non-owner value makes
 * the cast throw.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.home

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModelStore

class ViewModelStoreOfLazyOwner(
    private val ownerLazy: Lazy<*>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (ownerLazy.value as ViewModelStoreOwner).viewModelStore
    }
}
