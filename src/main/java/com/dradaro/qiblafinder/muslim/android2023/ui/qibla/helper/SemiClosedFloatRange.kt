/*
 * Holds a float interval that includes fromInclusive and excludes toExclusive; @Keep shields it
 * from code shrinking.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.qibla.helper

import androidx.annotation.Keep

@Keep
internal data class SemiClosedFloatRange(val fromInclusive: Float, val toExclusive: Float)
