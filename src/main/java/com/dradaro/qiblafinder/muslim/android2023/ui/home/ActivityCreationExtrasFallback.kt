/*
 * Returns creation extras from the optional producer, and falls back to the host activity's
 * defaults when no producer was passed.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasFallback(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // This must run only while the fragment is attached, or requireActivity throws.
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
