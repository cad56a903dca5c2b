/*
 * Pairs an exposed xb5 sink with a flush operation that implementers must supply.
 */
package unnamed

internal interface DeferredSink {
    val sink: xb5
    fun flush()
}
