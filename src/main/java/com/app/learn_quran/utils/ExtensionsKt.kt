/*
 * Two small helpers: one uppercases a string's first letter, and one toggles an ImageView's
 * enabled state with matching opacity.
 */
package com.app.learn_quran.utils

import android.widget.ImageView
import java.util.Locale

fun String.capitalizeFirst(): String {
    return this.replaceFirstChar {
        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
    }
}

fun ImageView.setEnabledWithAlpha(enabled: Boolean) {
    alpha = if (enabled) 1f else 0.5f
    isEnabled = enabled
}
