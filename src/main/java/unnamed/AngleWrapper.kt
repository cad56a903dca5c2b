/*
 * Wraps a string whose text form encloses it in angle brackets.
 */
package unnamed

class AngleWrapper(@JvmField val value: String) {

    override fun toString(): String {
        return "<" + value + ">"
    }
}
