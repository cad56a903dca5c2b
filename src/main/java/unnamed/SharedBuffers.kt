/*
 * Holds one process-wide set of 32-element byte and char arrays. The NIO buffers wrap those same
 * arrays, so a write through either view shows up in the other.
 */
package unnamed

import java.nio.ByteBuffer
import java.nio.CharBuffer

object SharedBuffers {
    val bytes = ByteArray(32)
    val chars = CharArray(32)
    val byteBuffer: ByteBuffer = ByteBuffer.wrap(bytes)
    val charBuffer: CharBuffer = CharBuffer.wrap(chars)
    val stringBuilder = StringBuilder()
}
