package unnamed

internal class RunBlockCoroutine(private val block: suspend () -> Unit) {
    private var label = 0

    // The block may only be started once.
    suspend fun run(): Unit {
        if (label != 0) {
            throw IllegalStateException("This coroutine had already completed")
        }
        // Set before the block runs, so any later call throws, even if the block failed.
        label = 1
        block()
    }
}
