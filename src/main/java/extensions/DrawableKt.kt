/*
 * Draws the drawable rotated about its center into a new bitmap of its intrinsic size and wraps it
 * as a new drawable, clipping corners that turn out of bounds.
 */
package extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

fun Drawable.rotateDrawable(ctx: Context, degrees: Float): Drawable {
    val bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.save()
    // shr 1 halves the size, so a 48x32 bitmap turns about (24, 16).
    canvas.rotate(degrees, (bitmap.width shr 1).toFloat(), (bitmap.height shr 1).toFloat())
    mutate().apply {
        setBounds(0, 0, canvas.width, canvas.height)
        draw(canvas)
    }
    canvas.restore()
    return BitmapDrawable(ctx.resources, bitmap)
}
