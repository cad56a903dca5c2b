/*
 * Both complete methods go through makeCompleting, and the exceptional one wraps the Throwable in
 * wa0 first. await casts the result of awaitInternal to T unchecked.
 */
package unnamed

private class CompletableDeferredImpl<T>(parent: ev2?) : ov2(true), oa0<T> {
    init {
        q0(parent)
    }

    override suspend fun await(): T = awaitInternal() as T
    override fun complete(value: T): Boolean = makeCompleting(value)

    override fun completeExceptionally(exception: Throwable): Boolean =
        makeCompleting(wa0(exception))

    override fun i(): Any? = b0()
    override fun g0(): Boolean = true
}
