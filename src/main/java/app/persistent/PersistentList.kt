/*
 * Persistent list whose every modifying method returns a PersistentList instead of returning
 * nothing.
 */
package app.persistent

interface PersistentList<E> : ImmutableList<E>, PersistentCollection<E> {

    fun filter(predicate: (E) -> Boolean): PersistentList<E>

    fun add(index: Int, element: @UnsafeVariance E): PersistentList<E>

    fun add(e: @UnsafeVariance E): PersistentList<E>

    fun addAll(c: Collection<@UnsafeVariance E>): PersistentList<E>

    fun builder(): Builder<E>

    fun removeAt(index: Int): PersistentList<E>

    fun remove(e: @UnsafeVariance E): PersistentList<E>

    fun removeAll(c: Collection<@UnsafeVariance E>): PersistentList<E>

    fun set(index: Int, element: @UnsafeVariance E): PersistentList<E>

    /**
     * Mutable list used to batch edits; build() turns the result into a PersistentList.
     */
    interface Builder<E> : MutableList<E> {
        fun build(): PersistentList<E>
    }
}
