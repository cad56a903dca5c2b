/*
 * When invoked, passes the stored value to the FolderCopier's onResult.
 */
package unnamed

class FolderCopyUiTask(
    private val copier: FolderCopier,
    private val value: Any?,
) : Function0<Unit> {

    override fun invoke() {
        copier.onResult(value)
    }
}
