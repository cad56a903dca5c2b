/*
 * Open base exception that requires a message and can be extended by subclasses.
 */
package unnamed

open class ValidationException(message: String) : Exception(message)
