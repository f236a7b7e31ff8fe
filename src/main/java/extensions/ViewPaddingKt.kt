/*
 * Padding setters that keep the sides they do not set. setPaddingHorizontal writes left and right,
 * while the others write start and end, which swap sides in right-to-left layouts.
 */
package extensions

import android.view.View
import androidx.core.view.ViewCompat

fun View.setPaddingHorizontal(horizontalPadding: Int) {
    setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)
}
fun View.setPaddingVertical(verticalPadding: Int) {
    // Keeps the current start and end padding and gives top and bottom the same value.
    setPaddingRelative(ViewCompat.getPaddingStart(this), verticalPadding, ViewCompat.getPaddingEnd(this), verticalPadding)
}
fun View.setPaddingTopAndBottom(paddingTop: Int, paddingBottom: Int) {
    setPaddingRelative(ViewCompat.getPaddingStart(this), paddingTop, ViewCompat.getPaddingEnd(this), paddingBottom)
}
fun View.setPaddingAll(padding: Int) {
    setRelativePadding(padding, padding)
}
fun View.setRelativePadding(horizontalPadding: Int, verticalPadding: Int) {
    setPaddingRelative(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
}
