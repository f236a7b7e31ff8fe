/*
 * Read-only map whose builder is a mutable map that build() turns back into a PersistentMap.
 */
package app.persistent

interface PersistentMap<K, V> : Map<K, V> {

    fun builder(): Builder<K, V>

    interface Builder<K, V> : MutableMap<K, V> {
        fun build(): PersistentMap<K, V>
    }
}
