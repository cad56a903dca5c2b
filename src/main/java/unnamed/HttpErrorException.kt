/*
 * Wraps a failed HTTP status code, readable as statusCode or code.
 */
package unnamed

class HttpErrorException(val statusCode: Int, cause: Throwable? = null) : Exception("HTTP $statusCode", cause) {
    val code get() = statusCode
}
