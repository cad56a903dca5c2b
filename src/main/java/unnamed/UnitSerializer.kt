/*
 * Serializes Kotlin's Unit by handing encoding, decoding and the descriptor to a kotlinx
 * ObjectSerializer named kotlin.Unit.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ObjectSerializer

@UsageMarker
internal object UnitSerializer : KSerializer<Unit> {

    /**
     * ObjectSerializer treats Unit as a singleton, so encoding writes an empty structure and
     * decoding returns the Unit instance.
     */
    private val objectSerializer = ObjectSerializer("kotlin.Unit", Unit)

    override fun deserialize(decoder: Decoder) {
        objectSerializer.deserialize(decoder)
    }

    /**
     * The delegate's descriptor is read on each access, so encoding and decoding share one
     * descriptor.
     */
    override val descriptor: SerialDescriptor
        get() = objectSerializer.descriptor

    override fun serialize(encoder: Encoder, value: Unit) {
        objectSerializer.serialize(encoder, value)
    }

}
