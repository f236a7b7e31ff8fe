package app.util.function

import condition.BooleanSupplierContract
import kotlin.jvm.internal.FunctionAdapter

class BooleanFunctionAdapter(private val function: () -> Boolean) :
    BooleanSupplierContract.BooleanSupplier, FunctionAdapter {
    override fun getAsBoolean(): Boolean = function()

    /**
     * Equal to any BooleanSupplier adapter wrapping the same function; hashCode follows the same
     * delegate, keeping both consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (other is BooleanSupplierContract.BooleanSupplier && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
