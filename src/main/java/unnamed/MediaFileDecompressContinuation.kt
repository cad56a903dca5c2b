/*
 * Fails a ZipExtractTask with the no-space-left-on-target-path error code.
 */
package unnamed

fun ZipExtractTask.reportNoSpaceLeft() =
    onFailure(ZipExtractTask.ErrorCode.NO_SPACE_LEFT_ON_TARGET_PATH)
