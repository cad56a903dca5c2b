/*
 * Serializes values by handing them to a serializer chosen at call time from the encoder's or
 * decoder's SerializersModule, keyed by serialKClass and typeArgs, with fallbackSerializer as
 * backup.
 */
package unnamed

import kotlin.reflect.KClass
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.modules.SerializersModule

@ExperimentalSerializationApi
public class ContextualSerializer<T : Any> internal constructor() : KSerializer<T> {
    var fallbackSerializer: KSerializer<T>? = null

    /**
     * Both this and serialKClass must be assigned before serialize or deserialize runs, since
     * every lookup reads them.
     */
    lateinit var typeArgs: List<KSerializer<*>>

    lateinit var serialKClass: KClass<T>

    lateinit var serialDescriptor: SerialDescriptor

    /**
     * Reading this before serialDescriptor is assigned throws
     * UninitializedPropertyAccessException.
     */
    override val descriptor: SerialDescriptor
        get() = serialDescriptor


    override fun serialize(encoder: Encoder, value: T) {
        val contextSerializer = getContextualSerializer(encoder.serializersModule)
        encoder.encodeSerializableValue(contextSerializer, value)
    }

    override fun deserialize(decoder: Decoder): T {
        val contextSerializer = getContextualSerializer(decoder.serializersModule)
        return decoder.decodeSerializableValue(contextSerializer)
    }

    /**
     * A module entry wins over fallbackSerializer; if both are null,
     * throwSerializerNotFound(serialKClass) supplies the result.
     */
    fun getContextualSerializer(module: SerializersModule): KSerializer<T> =
        module.getContextual(serialKClass, typeArgs) ?: fallbackSerializer
        ?: throwSerializerNotFound(serialKClass)
}
