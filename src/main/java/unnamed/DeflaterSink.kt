package unnamed

import java.io.IOException
import java.util.zip.Deflater

/**
 * A sink that uses DEFLATE to compress written data to another sink.
 */
internal class DeflaterSink internal constructor(private val sink: ls, private val deflater: Deflater) :
        xb5 {
    /**
     * Guards close() so a second call does nothing.
     */
    private var closed: Boolean = false

    constructor(sink: xb5, deflater: Deflater) : this(d24.c(sink), deflater)

    override fun E(): bt5 = sink.E()

    @Throws(IOException::class)
    override fun r2(source: zr, byteCount: Long) {
        d0.b(source.size(), 0, byteCount)

        var remaining = byteCount
        while (remaining > 0) {
            // Share bytes from the head segment of 'source' with the deflater.
            val head = source.a!!
            // At most one segment per pass: remaining 10000 with 3000 readable in head deflates
            // 3000 now.
            val toDeflate = minOf(remaining, (head.c - head.b).toLong()).toInt()
            // The deflater reads the segment array in place, so it must consume it before the
            // segment is recycled below.
            deflater.setInput(head.a, head.b, toDeflate)

            // Deflate those bytes into sink.
            deflate(false)

            // Mark those bytes as read.
            source.S0(source.size() - toDeflate)
            head.b += toDeflate
            if (head.b == head.c) {
                source.a = head.b()
                p05.b(head)
            }

            remaining -= toDeflate.toLong()
        }
    }

    @Throws(IOException::class)
    private fun deflate(syncFlush: Boolean) {
        val buffer = sink.C()
        while (true) {
            // Writes into the free tail of the last segment, up to its 8192-byte capacity.
            val s = buffer.h1(1)
            // With SYNC_FLUSH, everything compressed so far is emitted so the consumer can read it.
            val deflated = if (syncFlush) {
                deflater.deflate(s.a, s.c, 8192 - s.c, Deflater.SYNC_FLUSH)
            } else {
                deflater.deflate(s.a, s.c, 8192 - s.c)
            }

            if (deflated > 0) {
                s.c += deflated
                buffer.S0(buffer.size() + deflated)
                sink.m0()
            } else if (deflater.needsInput()) {
                // Releases a reserved segment that received no output, so no empty segment stays
                // in the buffer.
                if (s.b == s.c) {
                    buffer.a = s.b()
                    p05.b(s)
                }
                return
            }
        }
    }

    @Throws(IOException::class)
    override fun flush() {
        // SYNC_FLUSH first, so everything compressed so far reaches the sink before it is flushed.
        deflate(true)
        sink.flush()
    }

    @Throws(IOException::class)
    internal fun finishDeflater() {
        // Emits the final compressed block; nothing may be written afterwards.
        deflater.finish()
        deflate(false)
    }

    override fun close() {
        if (closed) return

        // Emit deflated data to the underlying sink. If this fails, we still need
        // to close the deflater and the sink; otherwise we risk leaking resources.
        var thrown: Throwable? = null
        try {
            finishDeflater()
        } catch (e: Throwable) {
            thrown = e
        }

        try {
            deflater.end()
        } catch (e: Throwable) {
            if (thrown == null) thrown = e
        }

        try {
            sink.close()
        } catch (e: Throwable) {
            if (thrown == null) thrown = e
        }

        // Set even when a step threw, so a retried close() does not repeat the cleanup.
        closed = true

        // Only the first failure is rethrown; later ones are dropped.
        if (thrown != null) throw thrown
    }

    override fun toString(): String = "DeflaterSink($sink)"
}
