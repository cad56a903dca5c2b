package unnamed

/**
 * Posted to the UI thread from DocumentFileUtils#doesMeetCopyRequirements;
 * marks the copy state as canceled.
 */
internal class CancelCopyStateContinuation(
    private val stateHolder: CopyResult
) {
    /**
     * Only sets the status; it does not stop work already running.
     */
    fun run() {
        stateHolder.status = CopyResult.Status.CANCELED
    }
}
