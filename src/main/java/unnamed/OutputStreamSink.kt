/*
 * Adapts a java.io.OutputStream to okio's Sink. write drains the requested bytes from the buffer's
 * segments into the stream, while flush and close pass straight through.
 */
package unnamed

import java.io.OutputStream
import okio.Buffer
import okio.Sink
import okio.Timeout

private class OutputStreamSink(
    private val out: OutputStream,
    private val timeout: Timeout,
) : Sink {


    override fun timeout(): Timeout = timeout

    override fun close() = out.close()

    override fun flush() = out.flush()

    override fun write(source: Buffer, byteCount: Long) {
        // The check limits byteCount to source.size, so head is non-null for as long as bytes
        // remain.
        checkOffsetAndCount(source.size, 0, byteCount)
        var remainingByteCount = byteCount
        while (remainingByteCount > 0) {
            timeout.throwIfReached()

            val head = source.head!!
            // Each pass copies at most one segment. For example, a 10-byte request against a head
            // segment holding 6 bytes takes two passes: 6 bytes, then 4.
            val toCopy = minOf(remainingByteCount, (head.limit - head.pos).toLong()).toInt()
            out.write(head.data, head.pos, toCopy)
            head.pos += toCopy
            source.size -= toCopy
            remainingByteCount -= toCopy.toLong()

            // A fully read segment is unlinked from the buffer and returned to the pool.
            if (head.pos == head.limit) {
                source.head = head.pop()
                SegmentPool.recycle(head)
            }
        }
    }

    override fun toString() = "sink($out)"
}
