/*
 * getItemOffsets and onDraw share spacing: the first reserves it under each item and the second
 * fills exactly that band. onDraw runs before the items are drawn, so the band sits beneath them.
 */
package decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/** Leaves [spacing] pixels below each row of a list and draws a line of [colorRes] across that gap. */
class SpacingItemDecoration(context: Context?, private val spacing: Int, colorRes: Int) : RecyclerView.ItemDecoration() {

    /**
     * A null context leaves the color at 0, which is fully transparent in ARGB, so the gap is
     * still reserved but nothing visible is drawn.
     */
    private val paint = Paint().apply { color = context?.let { ContextCompat.getColor(it, colorRes) } ?: 0 }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = spacing
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val top = child.bottom.toFloat()
            canvas.drawRect(parent.paddingLeft.toFloat(), top, (parent.width - parent.paddingRight).toFloat(), top + spacing, paint)
        }
    }
}
