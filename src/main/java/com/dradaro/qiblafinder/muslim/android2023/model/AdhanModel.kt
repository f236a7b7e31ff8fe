/*
 * Describes one adhan sound with its download URL and an optional local path.
 */
package com.dradaro.qiblafinder.muslim.android2023.model

import androidx.annotation.Keep

@Keep
data class AdhanModel(val id: Int, val name: String, val downloadUrl: String, val downloadedPath: String?) {
    /**
     * Only spaces change: "Call One" gives "Call_One".
     */
    val fileName: String
        get() {
            return name.replace(" ", "_")
        }
}
