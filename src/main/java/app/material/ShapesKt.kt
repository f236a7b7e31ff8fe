/*
 * Resolves g_2 corner tokens to shapes. Most come straight from a Shapes set, and partial variants
 * are made by copying a shape with some corners set to zero.
 */
package app.material

import P.g_2
import Q.y_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import j0.V1_2
import j0.a2_2

internal val LocalShapes = y_2.f { Shapes() }

/**
 * Zeroes both start corners so only the end corners stay rounded, as CornerLargeEnd needs.
 */
internal fun withZeroStartCorners(shape: I.a_2): I.a_2 =
    shape.copy(
        topStart = I.c_2.c(R0.i_2.g(0.0f)),
        bottomStart = I.c_2.c(R0.i_2.g(0.0f))
    )

internal fun resolveShape(shapes: Shapes, tokenValue: g_2): a2_2 = when (tokenValue) {
    g_2.CornerExtraLarge -> shapes.extraLarge
    g_2.CornerExtraLargeTop -> withZeroBottomCorners(shapes.extraLarge)
    g_2.CornerExtraSmall -> shapes.extraSmall
    g_2.CornerExtraSmallTop -> withZeroBottomCorners(shapes.extraSmall)
    // CornerFull and CornerNone ignore the shapes argument.
    g_2.CornerFull -> I.h_2.f()
    g_2.CornerLarge -> shapes.large
    g_2.CornerLargeEnd -> withZeroStartCorners(shapes.large)
    g_2.CornerLargeTop -> withZeroBottomCorners(shapes.large)
    g_2.CornerMedium -> shapes.medium
    g_2.CornerNone -> V1_2.a()
    g_2.CornerSmall -> shapes.small
}

internal val g_2.value: a2_2
    @Composable
    @ReadOnlyComposable
    get() = resolveShape(i_2.a.b(), this)

/**
 * Zeroes both bottom corners so only the top stays rounded, as the three Top tokens need.
 */
internal fun withZeroBottomCorners(shape: I.a_2): I.a_2 =
    shape.copy(
        bottomStart = I.c_2.c(R0.i_2.g(0.0f)),
        bottomEnd = I.c_2.c(R0.i_2.g(0.0f))
    )
