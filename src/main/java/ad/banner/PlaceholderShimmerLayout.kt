/*
 * Ad placeholder that shows whatever it holds as a gray, 70% opaque shimmer. Each view added
 * through the single-argument addView is first flattened to its leaves. Text views are blanked on
 * light gray, and image and media views get light gray at half opacity. Both draw passes then run
 * through an offscreen layer whose paint filters colors to gray.
 */
package ad.banner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.facebook.shimmer.ShimmerFrameLayout

class PlaceholderShimmerLayout (context: Context)
    : ShimmerFrameLayout(context) {

    private val grayscalePaint: Paint

    init {
        // Averages the color channels into gray, keeping alpha
        val colorMatrix = ColorMatrix().apply {
            set(
                floatArrayOf(
                    0.33f, 0.33f, 0.33f, 0f, 0f,
                    0.33f, 0.33f, 0.33f, 0f, 0f,
                    0.33f, 0.33f, 0.33f, 0f, 0f,
                    0f, 0f, 0f, 1f, 0f
                )
            )
        }
        grayscalePaint = Paint().apply {
            colorFilter = ColorMatrixColorFilter(colorMatrix)
        }
        // View alpha applied on top of the grayscale layer.
        alpha = 0.7f
    }

    /**
     * Only this one-argument overload grays its content; the other addView overloads go straight
     * to the parent class.
     */
    override fun addView(child: View?) {
        for (grandchild in child?.collectViews() ?: emptyList()) {
            when {
                grandchild is TextView -> {
                    grandchild.setBackgroundColor(Color.LTGRAY)
                    // Every text is cleared; empty texts or texts over three characters also get a
                    // 250 px minimum width, so "Install" keeps a gray bar while "Ad" does not.
                    if (grandchild.text.isEmpty() || grandchild.text.length > 3) {
                        grandchild.minWidth = 250
                        grandchild.text = ""
                    } else {
                        grandchild.text = ""
                    }
                }
                grandchild is ImageView -> grandchild.apply {
                    setBackgroundColor(Color.LTGRAY)
                    alpha = 0.50f
                }
                // Matched by simple class name, so any leaf whose class name contains MediaView is
                // dimmed.
                grandchild::class.java.simpleName.contains("MediaView") ->
                    grandchild.apply {
                        setBackgroundColor(Color.LTGRAY)
                        alpha = 0.50f
                    }
            }
        }

        super.addView(child)
    }

    // Collects the leaf views; media views are returned whole instead of being walked into
    fun View.collectViews() : List<View> {
        val retval = mutableListOf<View>()
        // Walks depth first in child order; an empty group returns an empty list and is therefore
        // not styled itself.
        if (this is ViewGroup && !this::class.java.name.contains("nativead.MediaView")) {
            for (childIndex in 0..<this.childCount) {
                retval.addAll(this.getChildAt(childIndex).collectViews())
            }
            return retval
        }
        retval.add(this)
        return retval
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Null bounds make the layer cover the whole canvas, and restore composites it back
        // through the grayscale filter.
        canvas.saveLayer(null, grayscalePaint)
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    /**
     * draw also covers background and foreground; children drawn from inside it pass through two
     * nested gray layers, which gives the same gray.
     */
    override fun draw(canvas: Canvas) {
        canvas.saveLayer(null, grayscalePaint)
        super.draw(canvas)
        canvas.restore()
    }

}
