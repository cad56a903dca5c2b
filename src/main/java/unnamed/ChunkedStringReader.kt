/*
 * Reads strings from a buffered source until it gets an empty one, hands each string to a Headers
 * builder, and returns the built result.
 */
package unnamed

class ChunkedStringReader(private val source: BufferedSource) {
    private var remaining: Long = MAX_MEMORY_SIZE

    fun readAll(): Headers {
        val result = Headers.Builder()
        while (true) {
            val chunk = readChunk()
            if (chunk.isEmpty()) return result.build()
            result.c(chunk)
        }
    }

    private fun readChunk(): String {
        val chunk = source.n0(remaining)
        // The argument for the next read shrinks with each chunk: after a 100-character chunk it
        // is 262044.
        remaining -= chunk.length
        return chunk
    }

    companion object {
        private const val MAX_MEMORY_SIZE = 262144L // 256KB
    }
}
