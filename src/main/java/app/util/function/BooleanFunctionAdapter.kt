/*
 * Wraps a Kotlin () -> Boolean as a Java BooleanSupplier. Equality and hashing delegate to the
 * wrapped function, so two adapters around the same lambda instance compare equal.
 */
package app.util.function

import java.util.function.BooleanSupplier
import kotlin.jvm.internal.FunctionAdapter

class BooleanFunctionAdapter(private val function: () -> Boolean) :
    BooleanSupplier, FunctionAdapter {
    override fun getAsBoolean(): Boolean = function()

    override fun equals(other: Any?): Boolean {
        if (other is BooleanSupplier && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
