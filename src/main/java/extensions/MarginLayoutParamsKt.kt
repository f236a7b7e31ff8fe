/*
 * Margin setters. setAllMargins uses start and end, which follow layout direction, while
 * setMarginsAll sets left and right directly.
 */
package extensions

import android.view.ViewGroup
import androidx.core.view.MarginLayoutParamsCompat

fun ViewGroup.MarginLayoutParams.setAllMargins(margin: Int) {
    MarginLayoutParamsCompat.setMarginStart(this, margin)
    MarginLayoutParamsCompat.setMarginEnd(this, margin)
    setTopAndBottomMargins(margin)
}
fun ViewGroup.MarginLayoutParams.setTopAndBottomMargins(margin: Int) {
    topMargin = margin
    bottomMargin = margin
}
fun ViewGroup.MarginLayoutParams.setMarginsAll(margin: Int) = setMargins(margin,margin,margin,margin)
