/*
 * Builds a platform drag shadow from a layout size and a drawing lambda. onProvideShadowMetrics
 * converts the raw size to whole pixels through the density and puts the touch point at the
 * centre. onDrawShadow wraps the platform canvas and creates a fresh drawing scope on each call.
 * It reads the scope's four current parameters, replaces them with this builder's density, a
 * left-to-right direction, the wrapped canvas and the raw size, runs the lambda, then writes the
 * four saved values back. The two overrides share no mutable state, only the constructor values.
 */
package app.dragdrop

import R0.e_2
import R0.v_2
import android.graphics.Canvas
import android.graphics.Point
import android.view.View
import i0.m_2
import j0.H_2
import app.draw.a_2

/**
 * A [View.DragShadowBuilder] that draws [drawContent] onto the shadow canvas, using the given
 * density and layout size.
 */
class ContentDragShadowBuilder(
    private val density: e_2,
    private val rawSize: m_2,
    private val drawContent: a_2.() -> Unit
) : View.DragShadowBuilder() {

    override fun onProvideShadowMetrics(
        outShadowSize: Point,
        outShadowTouchPoint: Point
    ) {
        val width = rawSize.i
        val height = rawSize.g

        // Size rounded to whole pixels through the density
        val widthPixels: Int = with(density) { width.M0().n0() }
        val heightPixels: Int = with(density) { height.M0().n0() }

        // Integer division halves the pixel size, so for example a 201 by 100 pixel shadow gets
        // its touch point at 100, 50.
        outShadowSize.set(widthPixels, heightPixels)
        // Touch point should be the center of the shadow
        outShadowTouchPoint.set(widthPixels / 2, heightPixels / 2)
    }

    override fun onDrawShadow(canvas: Canvas) {
        val scope = a_2()
        val layoutDirection: v_2 = v_2.Ltr
        val composeCanvas = H_2.b(canvas)
        // All four previous values are read before any new value is written, so the restore at the
        // end puts back what was there before the draw.
        val previousParams = scope.x()
        val previousDensity = previousParams.a()
        val previousLayoutDirection = previousParams.b()
        val previousCanvas = previousParams.c()
        val previousSize = previousParams.d()
        val params = scope.x()
        params.j(density)
        params.k(layoutDirection)
        params.i(composeCanvas)
        params.l(rawSize)
        composeCanvas.n()
        scope.drawContent()
        composeCanvas.g()
        val restoredParams = scope.x()
        restoredParams.j(previousDensity)
        restoredParams.k(previousLayoutDirection)
        restoredParams.i(previousCanvas)
        restoredParams.l(previousSize)
    }
}
