/*
 * Applies color and dimension resources to a text view. The size goes in as raw pixels, so the
 * dimension's own sp scaling is not applied twice.
 */
package extensions

import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat

fun TextView.setTextColorRes(@ColorRes id: Int) {
    setTextColor(ContextCompat.getColor(context, id))
}
fun TextView.setTextSizeRes(@DimenRes id: Int) {
    setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getDimensionPixelSize(id).toFloat())
}
