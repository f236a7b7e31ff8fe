/*
 * A fixed-capacity last-in-first-out stack of arbitrary objects behind androidx's Pool interface,
 * with no locking of its own. release pushes onto the top, returns false when the stack is full
 * and throws for an instance already held. acquire pops the most recently released instance, or
 * returns null when the stack is empty.
 */
package pool

import androidx.core.util.Pools.Pool

@Suppress("UNCHECKED_CAST")
open class ObjectPool(maxSize: Int) : Pool<Any> {
    private val pool: Array<Any?>
    private var size: Int = 0

    init {
        if (maxSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        pool = arrayOfNulls(maxSize)
    }

    private fun isInPool(instance: Any): Boolean {
        var i = 0
        val size = this.size
        while (i < size) {
            // Compares by identity, so equal but distinct objects can both be pooled.
            if (this.pool[i] === instance) {
                return true
            }
            i++
        }
        return false
    }

    override fun release(instance: Any): Boolean {
        if (isInPool(instance)) {
            throw IllegalStateException("Already in the pool!")
        }
        val size = this.size
        val pool = this.pool
        if (size >= pool.size) {
            return false
        }
        pool[size] = instance
        this.size = size + 1
        return true
    }

    override fun acquire(): Any? {
        var size = this.size
        if (size <= 0) {
            return null
        }
        size--
        val instance = pool[size] as Any
        pool[size] = null
        this.size--
        return instance
    }
}
