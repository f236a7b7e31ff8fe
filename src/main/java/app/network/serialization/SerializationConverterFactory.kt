/*
 * Builds the two converters this factory hands out, both sharing one SerializationFormat. d looks
 * up the format's serializer for the requested type and wraps it in a SerializingConverter for
 * reading values. c looks up the same way and wraps the result in a SaverRequestBodyConverter that
 * also carries the stored content type for writing bodies. Annotations and the retrofit argument
 * are ignored, so every type gets a converter.
 */
package app.network.serialization

import Bd.C_2
import Bd.E_2
import Bd.x_2
import de.K_2
import de.k_2
import java.lang.reflect.Type

class SerializationConverterFactory(
    private val contentType: x_2,
    private val serializer: SerializationFormat
) : k_2.a_2() {

    override fun d(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: K_2
    ): k_2<E_2, Any> {
        val loader = serializer.serializerFor(type)
        return SerializingConverter(loader, serializer)
    }

    override fun c(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: K_2
    ): k_2<*, C_2>? {
        return SaverRequestBodyConverter(
            contentType,
            serializer.serializerFor(type),
            serializer
        )
    }
}
