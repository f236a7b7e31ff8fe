/*
 * Tells the Closed sentinel apart from a Segment; toSegment throws IllegalStateException on the
 * sentinel and casts anything else.
 */
package mivara

@Suppress("NOTHING_TO_INLINE")
internal object SegmentUtils {

    @JvmStatic
    inline fun identity(any: Any?) = any

    @JvmStatic
    fun toSegment(any: Any?) = if (any === SentinelsModern.Closed) {
        throw IllegalStateException("Does not contain segment")
    } else {
        any as Segment
    }

    @JvmStatic
    inline fun isSentinel(any: Any?) = any === SentinelsModern.Closed
}
