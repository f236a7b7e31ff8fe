/*
 * Pager callbacks kept as page state, where PageScrolled exposes position and fraction but not
 * pixels.
 */
package app.onboarding

sealed class PagerEvent {
    data class PageScrolled(val position: Int, val positionOffset: Float, private val positionOffsetPixels: Int) : PagerEvent()
    data class PageSelected(val position: Int, val hasIntersResponse: Boolean) : PagerEvent()
    data class PageStateChanged(val state: Int) : PagerEvent()
}
