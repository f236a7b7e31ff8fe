/*
 * Walks a plain array as a list iterator: next reads then advances the cursor, previous steps back
 * then reads, so from index 2 next yields array[2] and a following previous yields array[2] again.
 */
package pelviria

internal class ObjectArrayIterator(
    private val array: Array<Any?>,
    index: Int,
    size: Int
) : ListIteratorBase(index, size) {
    override fun next(): Any? {
        ensureHasNext()
        return array[getIndex().also { setIndex(it + 1) }]
    }

    override fun previous(): Any? {
        ensureHasPrevious()
        setIndex(getIndex() - 1)
        return array[getIndex()]
    }
}
