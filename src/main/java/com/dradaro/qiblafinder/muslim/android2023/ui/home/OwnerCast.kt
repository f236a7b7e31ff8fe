/*
 * Calls the given function and casts its result to ViewModelStoreOwner; a null or non-owner result
 * makes the cast throw.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.home

import androidx.lifecycle.ViewModelStoreOwner

class OwnerCast(
    private val function: () -> Any?,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return function() as ViewModelStoreOwner
    }
}
