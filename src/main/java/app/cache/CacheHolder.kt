package app.cache

import Q.N0_2
import Q.y_2

/** Holds a single shared [N0_2] instance, created once through [y_2.f]. */
object CacheHolder {

    /**
     * Built once, on first access to CacheHolder; the lambda given to y_2.f yields null.
     */
    val cache: N0_2<Any?> = y_2.f { null }

}
