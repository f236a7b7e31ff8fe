package com.tordanex.android

import java.io.Serializable

/**
 * What the host app hands the reader when it opens it (MainActivity passes its QuranLauncher). It
 * travels in the start intent, so it must be Serializable.
 */
interface QuranConfiguration : Serializable {
    /**
     * Runs the action, after whatever the host shows first (an interstitial) when showAd is true.
     */
    fun execute(runnable: Runnable, showAd: Boolean)
}
