/*
 * Wraps a phone number string in a distinct type, usually without any extra allocation.
 */
package unnamed

@JvmInline
value class PhoneNumber(val value: String)
