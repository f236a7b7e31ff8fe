/*
 * View helpers for dimming, clipping up the parent chain, measuring offsets and detaching.
 */
package extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun View.setDimmed(dimmed: Boolean) {
    setAlpha(if (dimmed) 0.5F else 1.0F)
}
fun setClipChildrenRecursively(v: View, clip: Boolean) {
    // Stops at the parentless root, which is left unchanged.
    if (v.parent == null) return
    if (v is ViewGroup) {
        v.clipChildren = clip
        v.clipToOutline = clip
    }
    if (v.parent is View) setClipChildrenRecursively(v.parent as View, clip)
}
fun View.setEnabledAndDimmed(enabled: Boolean) {
    setEnabled(enabled)
    setDimmed(!enabled)
}
val View.layoutInflater: LayoutInflater get() = LayoutInflater.from(context)
fun View?.getOffsetTopUntil(until: Class<out Any>, inclusive: Boolean): Int {
    if (this == null) return 0
    // Matches when the class name of until contains this view's class name, ignoring case.
    if (until.name.contains(this::class.java.name, true)) return if (inclusive) top else 0
    // Sums tops up to the root, excluding the root. For example, a view at 10 inside a parent at
    // 20 under the root gives 30.
    return if (parent !is View || parent == rootView) top
    else top + (parent as View).getOffsetTopUntil(until, inclusive)
}

fun View?.removeFromParent() {
    if (this != null && parent is ViewGroup) (parent as ViewGroup).removeView(this)
}

fun View.setVisible() {
    visibility = View.VISIBLE
}
