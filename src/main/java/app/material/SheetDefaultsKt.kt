/*
 * Supplies sheet defaults: a 22 corner radius, a 300 ms Float animation spec, and a nested-scroll
 * connection that passes scroll and fling on one axis to the sheet state. It also provides a
 * remembered, saveable sheet state.
 */
package app.material

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.h0_2

internal val sheetCornerRadius = R0.i_2.g(22f)

internal val sheetAnimationSpec = z.k_2.j<Float>(
    durationMillis = 300,
    easing = z.H_2.d()
)

internal fun nestedScrollConnection(
    sheetState: D_2,
    orientation: B.q_2,
    onFling: (velocity: Float) -> Unit
): s0.b_2 {

    // Puts one float on the sheet's axis and zero on the other; for example, Vertical with 12f
    // gives x 0 and y 12.
    fun Float.toOffset(): Long =
        i0.h_2.a(
            x = if (orientation == B.q_2.Horizontal) this else 0f,
            y = if (orientation == B.q_2.Vertical) this else 0f
        )

    fun Long.offsetToFloat(): Float =
        if (orientation == B.q_2.Horizontal) i0.g_2.m(this) else i0.g_2.n(this)

    fun Long.velocityToFloat(): Float =
        if (orientation == B.q_2.Horizontal) R0.A_2.h(this) else R0.A_2.i(this)

    return object : s0.b_2 {
        override fun O0(
            available: Long,
            source: Int
        ): Long {
            val delta = available.offsetToFloat()
            // Before the child scrolls, only negative deltas from source s0.f_2.a.b() are taken.
            // For example, Vertical with y -30 passes -30 to sheetState.d().n, and its result is
            // reported as consumed.
            return if (delta < 0 && s0.f_2.d(source, s0.f_2.a.b())) {
                sheetState.d().n(delta).toOffset()
            } else i0.g_2.b.c()
        }

        override fun u0(
            consumed: Long,
            available: Long,
            source: Int
        ): Long {
            // After the child scrolls, leftovers of either sign from that source go to the sheet.
            return if (s0.f_2.d(source, s0.f_2.a.b())) {
                sheetState.d().n(available.offsetToFloat()).toOffset()
            } else i0.g_2.b.c()
        }

        override suspend fun T0(available: Long): Any {
            val toFling = available.velocityToFloat()
            val currentOffset = sheetState.m()
            val topBound = sheetState.d().o().d()
            // The fling is claimed only when its velocity is negative and sheetState.m() exceeds
            // the bound. For example, -1200 at offset 400 with bound 0 calls onFling and consumes
            // all of it.
            val consumed = if (toFling < 0 && currentOffset > topBound) {
                onFling(toFling)
                // consume all of the available velocity
                available
            } else {
                R0.A_2.b.a()
            }
            return R0.A_2.b(consumed)
        }

        override suspend fun L(
            consumed: Long,
            available: Long
        ): Any {
            // Velocity left after the child's fling always goes to onFling and is reported as
            // fully consumed.
            onFling(available.velocityToFloat())
            return R0.A_2.b(available)
        }
    }
}

@Composable
internal fun rememberSheetState(
    skipHiddenState: Boolean = false,
    confirmValueChange: (E_2) -> Boolean = { true },
    initialValue: E_2 = E_2.Hidden,
    skipPartiallyExpanded: Boolean = false,
): D_2 {
    val density = h0_2.c().current
    return Z.b_2.c<D_2>(
        skipHiddenState, confirmValueChange, skipPartiallyExpanded,
        saver = D_2.d.a(
            skipHiddenState,
            confirmValueChange,
            density,
            skipPartiallyExpanded
        ),
        init = {
            D_2(
                skipHiddenState,
                density,
                initialValue,
                confirmValueChange,
                skipPartiallyExpanded
            )
        }
    )
}
