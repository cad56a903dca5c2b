/*
 * Fails a DocumentFileCallback with the no-space-left-on-target-path error code.
 */
package unnamed

fun DocumentFileCallback.reportNoSpaceLeft() = onFailure(DocumentFileCallback.ErrorCode.NO_SPACE_LEFT_ON_TARGET_PATH)
