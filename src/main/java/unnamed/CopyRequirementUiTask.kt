/*
 * When invoked, reports an INVALID_TARGET_FOLDER failure to the given CopyResult.
 */
package unnamed

class CopyRequirementUiTask(private val copier: CopyResult) : Function0<Unit> {

    override fun invoke() {
        copier.onFailed(CopyResult.ErrorCode.INVALID_TARGET_FOLDER)
    }
}
