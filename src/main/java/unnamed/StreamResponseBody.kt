/*
 * Wraps an already-open BufferedSource as a ResponseBody. The length is reported exactly as given,
 * and the content-type string is parsed again on every contentType() call.
 */
package unnamed

import unnamed.MediaType
import unnamed.MediaType.Companion.toMediaTypeOrNull
import unnamed.ResponseBody
import unnamed.BufferedSource

class StreamResponseBody(
    private val contentType: String?,
    private val contentLength: Long,
    private val source: BufferedSource
) : ResponseBody() {
    override fun contentLength(): Long {
        return contentLength
    }

    /**
     * Returns null when no type string was given; otherwise parsing is left to toMediaTypeOrNull.
     */
    override fun contentType(): MediaType? = contentType?.toMediaTypeOrNull()

    override fun source(): BufferedSource {
        return source
    }
}
