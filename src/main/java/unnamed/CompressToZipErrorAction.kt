/*
 * A suspendable action that, when run, reports to its ProgressHolder that no file can be created
 * in the target.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class CompressToZipErrorAction(
    private val fileOperations: ProgressHolder
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fileOperations.report(ProgressHolder.Error.CANNOT_CREATE_FILE_IN_TARGET)
    }
}
