/*
 * Singleton dispatcher that presents itself as Dispatchers.IO and sends every block to
 * DefaultScheduler. dispatchYield differs from dispatch only by passing true as the final flag.
 */
package unnamed

private object IoDispatcher : CoroutineElement() {
    override fun dispatch(context: CoroutineContext, block: Runnable): Unit =
        DefaultScheduler.dispatchWithContext(block, true, false)

    override fun dispatchYield(context: CoroutineContext, block: Runnable) =
        DefaultScheduler.dispatchWithContext(block, true, true)

    override fun limitedParallelism(parallelism: Int, name: String?): CoroutineElement {
        checkParallelism(parallelism)
        // At or above MAX_POOL_SIZE, this dispatcher itself (optionally named) serves the request
        // instead of a limited view.
        return if (parallelism >= MAX_POOL_SIZE) {
            namedOrThis(this, name)
        } else {
            super.limitedParallelism(parallelism, name)
        }
    }

    override fun toString(): String = "Dispatchers.IO"
}
