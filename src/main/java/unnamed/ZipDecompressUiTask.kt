/*
 * When invoked, reports a MISSING_ZIP_FILE failure to the given ZipExtractTask.
 */
package unnamed

class ZipDecompressUiTask(
    private val decompressor: ZipExtractTask,
) : Function0<Unit> {

    override fun invoke() {
        decompressor.onFailed(ZipExtractTask.ErrorCode.MISSING_ZIP_FILE)
    }
}
