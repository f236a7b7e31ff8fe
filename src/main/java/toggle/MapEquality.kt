/*
 * Compares and hashes maps by their entries. mapsEqual checks every entry of otherMap against
 * thisMap through containsEntry, and hashCodeOf hashes the entry set.
 */
package toggle

object MapEquality {
    fun containsEntry(
        map: Map<Any?, Any?>,
        element: Map.Entry<Any?, Any?>
    ): Boolean {
        // A null lookup cannot tell a missing key from a null value, so a null expected value
        // matches only when the key is present.
        return map[element.key]?.equals(element.value) ?: (element.value == null && map.containsKey(
            element.key
        ))
    }

    fun mapsEqual(thisMap: Map<Any?, Any?>, otherMap: Map<Any?, Any?>): Boolean {
        // Maps of different sizes throw IllegalArgumentException instead of returning false.
        require(thisMap.size == otherMap.size)
        if (otherMap.isEmpty()) return true
        for (element in otherMap.entries) {
            if (!containsEntry(thisMap, element)) return false
        }
        return true
    }

    fun hashCodeOf(map: Map<Any?, Any?>): Int {
        return map.entries.hashCode()
    }
}
