package unnamed

/** Hands every uncaught exception, together with its context, to [handler]. */
class CoroutineErrorHandler protected constructor() : z0(null), gk0 {
    /**
     * Must be assigned before the first exception, or l1 throws
     * UninitializedPropertyAccessException.
     */
    lateinit var handler: (xj0, Throwable) -> Unit

    override fun l1(context: xj0, exception: Throwable) {
        handler(context, exception)
    }
}
