package app.network.serialization

import Bd.x_2
import de.k_2
import nd.o_2

/**
 * Creates a converter factory backed by this format.
 *
 * @param contentType The content type of the request bodies it writes.
 */
fun o_2.asConverterFactory(contentType: x_2): k_2.a_2 {
    // Wraps this format in the default strategy, so every request body gets contentType.
    return SerializationConverterFactory(contentType, SerializationFormat.Default(this))
}
