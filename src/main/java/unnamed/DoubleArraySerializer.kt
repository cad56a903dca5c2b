/*
 * kotlinx serializer for DoubleArray built on PrimitiveArraySerializer with the Double element
 * serializer. Decoding appends each element read to a DoubleArrayBuilder seeded from the content.
 * Encoding writes elements by position.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

internal object DoubleArraySerializer :
    PrimitiveArraySerializer<Double, DoubleArray, DoubleArrayBuilder>(Double.serializer()),
    KSerializer<DoubleArray> {

    override fun empty(): DoubleArray = doubleArrayOf()

    override fun collectionSize(content: DoubleArray): Int {
        val size = content.size
        return size
    }

    override fun toBuilder(content: DoubleArray): DoubleArrayBuilder {
        val builder = DoubleArrayBuilder(content)
        return builder
    }

    override fun readElement(
        decoder: CompositeDecoder,
        index: Int,
        builder: DoubleArrayBuilder,
        checkIndex: Boolean,
    ) {
        // checkIndex and index do not decide placement; values are appended in the order they are
        // read.
        builder.append(
            decoder.decodeDoubleElement(descriptor, index),
        )
    }

    override fun writeContent(encoder: CompositeEncoder, content: DoubleArray, size: Int) {
        // Writes indices 0 until size, so size must not exceed content.size.
        repeat(size) { i ->
            encoder.encodeDoubleElement(descriptor, i, content[i])
        }
    }
}
