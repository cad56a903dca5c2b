/*
 * kotlinx.serialization serializer that writes a Long as its decimal string and reads it back, so
 * 42 is encoded as "42".
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LongAsStringSerializer : KSerializer<Long> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("kotlinx.serialization.LongAsStringSerializer", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Long) = encoder.encodeString(value.toString())
    /**
     * Text that is not a valid Long, such as "abc" or a number too large for a Long, makes toLong
     * throw NumberFormatException.
     */
    override fun deserialize(decoder: Decoder): Long = decoder.decodeString().toLong()

}
