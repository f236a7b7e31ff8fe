/*
 * Context shortcuts for resources, clipboard, unit conversion and screen metrics, with each
 * conversion read from the context's display metrics.
 */
package extensions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.appcompat.content.res.AppCompatResources
import resources.BoolResources

fun Context.getColor(id: Int): Int = ContextCompat.getColor(this, id)
/**
 * The !! throws when no color state list is found for the id.
 */
fun Context.getColorStateList(id: Int): ColorStateList = ContextCompat.getColorStateList(this, id)!!
fun Context.copyToClipboard(text: CharSequence): Boolean {
    // Returns true only when a clipboard manager exists; apply's return exits the whole function.
    ContextCompat.getSystemService(this, ClipboardManager::class.java)?.apply {
        primaryClip = ClipData.newPlainText("label", text)
        return true
    }
    return false
}

/**
 * toInt truncates, so 10dp at density 1.5 gives 15 and 1.3dp at density 2 gives 2.
 */
fun Context.dpToPx(dp: Float): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    dp, displayMetrics
).toInt()

fun Context.getDrawable(id: Int): Drawable = AppCompatResources.getDrawable(this, id)!!

fun Context.getBoolean(id: Int): Boolean = resources.getBoolean(id)
fun Context.getDimensionPixelSize(id: Int) = resources.getDimensionPixelSize(id)
/**
 * Yields sp, not pixels, for example 48px at scaledDensity 3 gives 16.
 */
fun Context.getDimension(id: Int): Float = px2sp(getDimensionPixelSize(id).toFloat())
fun Context.getPixelSize(id: Int) = getDimensionPixelSize(id)
val Context.displayMetrics: DisplayMetrics get() = resources.displayMetrics
/**
 * Any failure, such as a missing font, is printed and turned into null.
 */
fun Context.getTypeface(id: Int): Typeface? = try {
    ResourcesCompat.getFont(this, id)
} catch (e: Exception) {
    e.printStackTrace()
    null
}

/**
 * Base and parent base are both 1, so "50%" and "50%p" both read as 0.5.
 */
fun Context.getFraction(id: Int) = resources.getFraction(id, 1, 1)
fun Context.getStringArray(id: Int): Array<String> = resources.getStringArray(id)

val Context.screenHeight: Int
    get() = displayMetrics.heightPixels

val Context.screenWidth: Int
    get() = displayMetrics.widthPixels

val Context.isTablet: Boolean get() = getBoolean(BoolResources.tablet)

val Context.windowBackgroundColor: Int
    get() {
        // Reads windowBackground from the current theme, and falls back to 0 when it is unset.
        val typedArray = obtainStyledAttributes(intArrayOf(android.R.attr.windowBackground))
        val backgroundColor = typedArray.getColor(0, 0)
        // Recycling must follow the read, since the array cannot be used afterwards.
        typedArray.recycle()
        return backgroundColor
    }

fun Context.px2sp(px: Float): Float = px / displayMetrics.scaledDensity
fun Context.sp2px(sp: Float): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_SP,
    sp, displayMetrics
).toInt()
