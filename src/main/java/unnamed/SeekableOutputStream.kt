/*
 * Abstract random-access sink: seek sets the position that write and flush then use, and close
 * comes from Closeable.
 */
package unnamed

import java.io.Closeable
import java.io.IOException

public abstract class SeekableOutputStream : Closeable {
    @Throws(IOException::class)
    public abstract fun seek(offset: Long)

    @Throws(IOException::class)
    public abstract fun write(buffer: ByteArray, offset: Int, count: Int)

    @Throws(IOException::class)
    public abstract fun flush()
}
