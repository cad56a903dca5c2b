/*
 * A stateless singleton function object; every invocation returns null.
 */
package unnamed

internal object NullFunction : () -> Nothing? {
    override fun invoke(): Nothing? = null
}
