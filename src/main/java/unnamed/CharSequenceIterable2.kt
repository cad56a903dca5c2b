/*
 * Exposes a character sequence as an IterableSource that yields each character in order.
 */
package unnamed

class CharSequenceIterable(
    private var sequence: CharSequence,
) : IterableSource<Char> {
    override fun iterator(): Iterator<Char> = sequence.iterator()
}
