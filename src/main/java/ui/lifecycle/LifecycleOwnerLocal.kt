package ui.lifecycle

import Q.N0_2
import Q.y_2
import androidx.lifecycle.B_2

object LifecycleOwnerLocal {

    // Uses the platform's LocalLifecycleOwner when it exists and is not deprecated,
    // otherwise a local whose default value throws.
    val lifecycleOwnerLocal by lazy {
        findLocalLifecycleOwner()
            ?: y_2.f { throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present") }
    }

    /**
     * Reflection lets a missing class or method, or any other failure, fall back to the throwing
     * local instead of failing to link.
     */
    private fun findLocalLifecycleOwner(): N0_2? = try {
        val clazz = B_2::class.java.classLoader!!
            .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
        val method =
            clazz.getMethod("getLocalLifecycleOwner")
        // A deprecated getter is skipped and yields null.
        if (method.annotations.any { it is kotlin.Deprecated }) null
        else method.invoke(null) as? N0_2
    } catch (e: Throwable) {
        null
    }
}
