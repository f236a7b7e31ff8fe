/*
 * Hands each incoming value, with the stored loader, to the format's deserialize call and returns
 * the result.
 */
package app.network.serialization

import Bd.E_2
import de.k_2
import nd.a_2

class SerializingConverter(
    private val loader: a_2<Any>,
    private val serializer: SerializationFormat
) : k_2<E_2, Any> {
    override fun a(value: E_2): Any = serializer.deserialize(loader, value)
}
