/*
 * Growable long buffer that starts with the given data and returns a copy trimmed to the written
 * length from build.
 */
package unnamed

import kotlin.math.max

internal class LongArrayBuilder(bufferWithData: LongArray) : PrimitiveArrayBuilder<LongArray>() {
    private var buffer: LongArray = bufferWithData
    private var position: Int = bufferWithData.size

    init {
        // Growth takes the larger of the request and double the size: a 3-element start grows to
        // max(10, 6) = 10 slots.
        ensureCapacity(10)
    }

    override fun ensureCapacity(requested: Int) {
        if (buffer.size < requested)
            buffer = buffer.copyOf(max(requested, buffer.size * 2))
    }

    override val size: Int get() = position

    fun append(l: Long) {
        ensureCapacity()
        buffer[position++] = l
    }

    override fun build(): LongArray = buffer.copyOf(size)
}
