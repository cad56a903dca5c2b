/*
 * Network failure raised when no connection exists; it carries no cause.
 */
package unnamed

class NoConnectivityException : NetworkException()
