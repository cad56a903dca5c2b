/*
 * Unchecked exception type with no message, cause or extra fields.
 */
package unnamed

class CopyCancelledException : RuntimeException()
