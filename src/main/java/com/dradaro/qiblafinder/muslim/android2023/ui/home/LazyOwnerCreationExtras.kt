package com.dradaro.qiblafinder.muslim.android2023.ui.home

import androidx.fragment.app.Y_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras

class LazyOwnerCreationExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<*>,
) : () -> CreationExtras {
    /**
     * Three-step fallback: the supplied producer, then the owner's default extras, then empty
     * extras.
     */
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: (Y_2.a(ownerLazy) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
