package app.tracking

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

/** View helpers of the dialogs and the splash: delayed actions, contrast checks, tinted backgrounds. */
object ClickDelayer {

    /** Runs [action] once [delayMillis] have passed, while [view] is attached. */
    fun delayClick(view: View, delayMillis: Long, action: () -> Unit) {
        view.postDelayed({ action() }, delayMillis)
    }

    /** True when the colour's luminance (0 black .. 1 white) is below [threshold]. */
    fun isDarkColor(color: Int, threshold: Double): Boolean = ColorUtils.calculateLuminance(color) < threshold

    /**
     * A copy of the shape [baseResId] in the colour resource [targetColor]: filled, or with
     * [border] outlined in it (and filled too unless [fill] is false).
     */
    fun createBackground(
        context: Context,
        baseResId: Int,
        targetColor: Int,
        border: Boolean = false,
        fill: Boolean = true,
    ): Drawable {
        val color = ContextCompat.getColor(context, targetColor)
        val drawable = ContextCompat.getDrawable(context, baseResId)!!.mutate()
        if (drawable is GradientDrawable) {
            if (border) drawable.setStroke((2 * context.resources.displayMetrics.density).toInt(), color)
            drawable.setColor(if (!border || fill) color else Color.TRANSPARENT)
        } else {
            drawable.setTint(color)
        }
        return drawable
    }
}
