/*
 * Turns an outgoing value into a request body by passing it, with the stored content type and
 * saver, to the format's serialize call.
 */
package app.network.serialization

import Bd.C_2
import Bd.x_2
import de.k_2
import nd.j_2

class SaverRequestBodyConverter<T : Any>(
    private val contentType: x_2,
    private val saver: j_2<T>,
    private val serializer: SerializationFormat
) : k_2<T, C_2> {
    override fun a(value: T): C_2 = serializer.serialize(contentType, saver, value)
}
