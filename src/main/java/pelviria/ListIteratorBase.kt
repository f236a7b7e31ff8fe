/*
 * Keeps a cursor index and a size bound for list iterators; subclasses move the cursor through
 * getIndex and setIndex and call ensureHasNext or ensureHasPrevious before reading an element.
 */
package pelviria

internal abstract class ListIteratorBase(index: Int, size: Int) : ListIterator<Any?> {
    private var index: Int
    private var size: Int

    init {
        this.index = index
        this.size = size
    }

    override fun hasNext(): Boolean {
        return index < size
    }

    override fun hasPrevious(): Boolean {
        return index > 0
    }

    override fun nextIndex(): Int {
        return index
    }

    override fun previousIndex(): Int {
        // The cursor sits before element index, so with size 3 and index 3 hasNext is false and
        // previousIndex returns 2.
        return index - 1
    }

    fun ensureHasNext() {
        if (!hasNext()) throw NoSuchElementException()
    }

    fun ensureHasPrevious() {
        if (!hasPrevious()) throw NoSuchElementException()
    }

    fun getIndex(): Int {
        return index
    }

    fun setIndex(index: Int) {
        this.index = index
    }

    fun getSize(): Int {
        return size
    }

    fun setSize(size: Int) {
        this.size = size
    }
}
