package unnamed

/**
 * A [ShutdownHandler] that is always enabled.
 */
class AlwaysEnabledShutdown : ShutdownHandler {

    /**
     * isEnabled always reports true, and shutdown below does nothing.
     */
    override fun isEnabled(): Boolean = true

    override fun shutdown() = Unit
}
