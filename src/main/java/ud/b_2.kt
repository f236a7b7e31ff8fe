/*
 * A sealed set of four abstract operations. Three of them look up a nullable result for a KClass,
 * given either a list that defaults to empty, a nullable name, or a value.
 */
package ud

import nd.j_2
import kotlin.reflect.KClass

sealed class b_2 {

    abstract fun a(collector: d_2)

    abstract fun b(
        kClass: KClass<*>,
        serializers: List<nd.b_2<*>> = emptyList()
    ): nd.b_2<*>?

    abstract fun d(
        kClass: KClass<*>,
        name: String?
    ): nd.a_2<*>?

    abstract fun e(
        kClass: KClass<*>,
        value: Any
    ): j_2<*>?
}
