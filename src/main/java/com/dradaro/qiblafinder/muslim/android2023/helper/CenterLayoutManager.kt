/*
 * Smoothly scrolls a linear RecyclerView so the target item ends up centered in the visible area
 * rather than at an edge, with a scroll speed scaled to screen density.
 */
package com.dradaro.qiblafinder.muslim.android2023.helper

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class CenterLayoutManager(context: Context) :  LinearLayoutManager(context) {
    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int
    ) {
        val smoothScroller=object : LinearSmoothScroller(recyclerView.context){
            override fun getVerticalSnapPreference(): Int {
                // -1 equals LinearSmoothScroller.SNAP_TO_START, and the calculateDtToFit override
                // below ignores it.
                return -1
            }

            override fun calculateDtToFit(
                viewStart: Int,
                viewEnd: Int,
                boxStart: Int,
                boxEnd: Int,
                snapPreference: Int
            ): Int {
                // Returns the box center minus the view center: a box of 0..1000 (center 500) and
                // a view of 800..1000 (center 900) gives -400 px.
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
            }

            override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                return this@CenterLayoutManager.computeScrollVectorForPosition(targetPosition)
            }

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // Milliseconds spent scrolling one pixel
                return 50f/displayMetrics.densityDpi
            }

        }
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }
    companion object
}
