/*
 * Iterates the characters of text, which must be set before iterator() is called.
 */
package unnamed

class CharSequenceIterable : Iterable<Char> {

    lateinit var text: CharSequence

    override fun iterator(): Iterator<Char> {
        return text.iterator()
    }

}
