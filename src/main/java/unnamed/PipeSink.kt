/*
 * Writing end of a Pipe. Until a folded sink is attached, bytes go into the pipe's shared buffer
 * under pipe.lock; after that, calls are forwarded to the folded sink. Writers wait on
 * pipe.condition while the buffer holds maxBufferSize bytes, and they signal it after each chunk
 * so the reading side can wake. timeout and pipe are lateinit and must be set before any call.
 */
package unnamed

import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.concurrent.withLock

class PipeSink : Sink {
  lateinit var timeout: Timeout
  lateinit var pipe: Pipe

  override fun write(source: Buffer, byteCount: Long) {
    var byteCount = byteCount
    var head: Sink? = null
    pipe.lock.withLock {
      check(!pipe.sinkClosed) { "closed" }
      if (pipe.canceled) throw IOException("canceled")
      // Writes in chunks that fit the free space: with maxBufferSize 8, 5 bytes buffered and 10 to
      // write, it stores 3, then waits for the reader to drain.
      while (byteCount > 0L) {
        head = pipe.foldedSink
        // Once folded, the bytes still counted in byteCount are written to the folded sink outside
        // the lock.
        if (head != null) break
        if (pipe.sourceClosed) {
          throw IOException("source is closed")
        }
        val bufferSpaceAvailable = pipe.maxBufferSize - pipe.buffer.size
        if (bufferSpaceAvailable == 0L) {
          // Waits until signalled or timed out; cancellation during the wait is checked again
          // before retrying.
          timeout.awaitSignal(pipe.condition)
          if (pipe.canceled) {
            throw IOException("canceled")
          }
          continue
        }
        val bytesToWrite = minOf(bufferSpaceAvailable, byteCount)
        pipe.buffer.write(source, bytesToWrite)
        byteCount -= bytesToWrite
        pipe.condition.signalAll()
      }
    }

    // If we've delegated to a folded sink, write to it now.
    head?.withTimeout(pipe.sink.timeout()) {
      write(source, byteCount)
    }
  }

  override fun flush() {
    val head: Sink
    pipe.lock.withLock {
      check(!pipe.sinkClosed) { "closed" }
      if (pipe.canceled) throw IOException("canceled")
      head = pipe.foldedSink
          ?: if (pipe.sourceClosed && pipe.buffer.size > 0L) {
            throw IOException("source is closed")
          } else {
            return
          }
    }

    // If we've delegated to a folded sink, flush it now.
    head.withTimeout(pipe.sink.timeout()) {
      flush()
    }
  }

  override fun close() {
    val foldedSink: Sink?
    pipe.lock.withLock {
      // A repeated close is a no-op.
      if (pipe.sinkClosed) return // Already closed.
      foldedSink = pipe.foldedSink
      // When a folded sink exists, sinkClosed is left as is and the close is handed to that sink.
      if (foldedSink == null) {
        if (pipe.sourceClosed && pipe.buffer.size > 0L) {
          throw IOException("source is closed")
        }
        pipe.sinkClosed = true
        pipe.condition.signalAll()
      }
    }

    // If we've delegated to a folded sink, close it now.
    foldedSink?.withTimeout(pipe.sink.timeout()) {
      close()
    }
  }

  override fun timeout(): Timeout = timeout

  // Runs body with this sink's timeout narrowed to the other timeout, restoring it afterwards.
  private inline fun Sink.withTimeout(other: Timeout, body: Sink.() -> Unit) {
    val current = this.timeout()
    val originalTimeout = current.timeoutNanos()
    current.timeout(Timeout.minTimeout(other.timeoutNanos(), current.timeoutNanos()), TimeUnit.NANOSECONDS)
    // If the folded sink already has a deadline, the earlier of the two is used and the old one is
    // put back afterwards; otherwise the other deadline is borrowed and then cleared.
    if (current.hasDeadline()) {
      val originalDeadline = current.deadlineNanoTime()
      if (other.hasDeadline()) {
        current.deadlineNanoTime(minOf(current.deadlineNanoTime(), other.deadlineNanoTime()))
      }
      try {
        this.body()
      } finally {
        current.timeout(originalTimeout, TimeUnit.NANOSECONDS)
        if (other.hasDeadline()) {
          current.deadlineNanoTime(originalDeadline)
        }
      }
    } else {
      if (other.hasDeadline()) {
        current.deadlineNanoTime(other.deadlineNanoTime())
      }
      try {
        this.body()
      } finally {
        current.timeout(originalTimeout, TimeUnit.NANOSECONDS)
        if (other.hasDeadline()) {
          current.clearDeadline()
        }
      }
    }
  }
}
