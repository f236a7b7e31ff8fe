/*
 * Manages a growable array of collector slots under the object's own lock. allocateSlot reuses or
 * creates a slot, doubling the array when every slot is taken, and freeSlot releases one. Both
 * update a lazily created subscription-count flow only after leaving the lock, and freeSlot also
 * resumes the continuations returned by the slot outside the lock. index remembers where the next
 * search starts, so slots are scanned round-robin.
 */
package app.flow

import kotlinx.coroutines.flow.StateFlow

abstract class AbstractSharedFlow<S : AbstractSharedFlowSlot<*>> {
    private var slots: Array<S?>? = null

    private var nCollectors = 0

    private var index = 0

    private var subscriptCount: SubscriptionCountStateFlow? = null

    val subscriptionCount: StateFlow<Int>
        get() = synchronized(this) {
            // Created on first read and seeded with the current count; later changes reach it only
            // through increment.
            subscriptCount ?: SubscriptionCountStateFlow(nCollectors).also {
                subscriptCount = it
            }
        }

    protected abstract fun createSlot(): S

    protected abstract fun createSlotArray(size: Int): Array<S?>

    @Suppress("UNCHECKED_CAST")
    protected fun allocateSlot(): S {
        val subscriptionCountFlow: SubscriptionCountStateFlow?
        val allocated = synchronized(this) {
            // Actually create slot under lock
            var curSlots = slots
            if (curSlots == null) {
                curSlots = createSlotArray(2)
                slots = curSlots
            } else if (nCollectors >= curSlots.size) {
                // Doubling, for example from 2 to 4 slots, happens only once nCollectors reaches
                // the array size, so the scan below has room to find a free slot.
                val newSlots = curSlots.copyOf(curSlots.size * 2)
                slots = newSlots
                curSlots = newSlots
            }
            var curIndex = index
            var slot: S
            do {
                slot = curSlots[curIndex]
                    ?: createSlot().also { curSlots[curIndex] = it }

                if (++curIndex >= curSlots.size) curIndex = 0
            } while (!(slot as AbstractSharedFlowSlot<Any>).allocLocked(this)) // break when found unallocated slot
            index = curIndex
            nCollectors++
            subscriptionCountFlow = subscriptCount
            slot
        }
        subscriptionCountFlow?.increment(1)
        return allocated
    }

    @Suppress("UNCHECKED_CAST")
    protected fun freeSlot(slot: S) {
        val subscriptionCountFlow: SubscriptionCountStateFlow?
        val resumes = synchronized(this) {
            nCollectors--
            subscriptionCountFlow = subscriptCount
            // When no collectors remain, the start index is reset so the next search begins at
            // slot 0.
            if (nCollectors == 0) index = 0
            (slot as AbstractSharedFlowSlot<Any>).freeLocked(this)
        }
        // Resume outside of the lock
        for (continuation in resumes) {
            continuation?.resumeWith(Result.success(Unit))
        }
        subscriptionCountFlow?.increment(-1)
    }

    protected fun getNCollectors(): Int = nCollectors

    protected fun getSlots(): Array<S?>? = slots
}
