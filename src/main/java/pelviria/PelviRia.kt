/*
 * Implements a read-only persistent vector of more than 32 elements stored as a trie of 32-slot
 * arrays plus a separate tail array. A lookup checks the index, then either takes the tail or
 * descends the trie five bits per level starting from shift. Iteration and editing are handed to
 * PelviRiaIterator and PelviRiaBuilder, which receive the same root, tail and shift.
 */
package pelviria

import persistentlist.PersistentList
import toggle.RangeChecks
import toggle.SilentToggle

internal class PelviRia<E>(
    private val root: Array<Any?>,
    private val tail: Array<Any?>,
    private val offset: Int,
    private val shift: Int
) : AbstractPersistentList<E>(), PersistentList<E> {
    init {
        // offset also serves as the element count returned by size, so a count of 32 or fewer is
        // refused.
        if (offset <= 32) {
            throw IllegalArgumentException(
                "Trie-based persistent vector should have at least 33 elements, got " + offset
            )
        }
        SilentToggle.apply(offset - NativeAdLayouts.rootSize(offset) <= Math.min(tail.size, 32))
    }

    override val size: Int
        get() = offset

    override fun get(index: Int): E {
        RangeChecks.checkElementIndex(index, size)
        val leafArray = findLeafArray(index)
        // The low five bits of the index select the slot inside the leaf.
        return leafArray[index and 0b11111] as E
    }

    // Returns the tail for indexes past the trie, otherwise walks down the trie to the leaf.
    private fun findLeafArray(index: Int): Array<Any?> {
        if (tailOffset() <= index) return tail
        var node = root
        var level: Int = shift
        while (level > 0) {
            node = node[NativeAdLayouts.indexSegment(index, level)] as Array<Any?>
            // With shift 10 the loop runs for levels 10 and 5, then stops at level 0 holding the
            // leaf array.
            level -= 5
        }
        return node
    }

    override fun listIterator(index: Int): ListIterator<E> {
        RangeChecks.checkPositionIndex(index, size)
        return PelviRiaIterator(root, tail, index, size, shift / 5 + 1)
    }

    private fun tailOffset(): Int {
        return NativeAdLayouts.rootSize(size)
    }

    override fun builder(): PelviRiaBuilder<E> {
        return PelviRiaBuilder<E>(this, root, tail, shift)
    }
}
