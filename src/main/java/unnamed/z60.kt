/*
 * Writes a collection by opening a collection of size j(), encoding each item from i() with
 * element serializer a, then closing it; reads by decoding elements into a Builder through s,
 * either in bulk or one index at a time.
 */
package unnamed

@pj4
abstract class z60<Element, Collection, Builder>
internal constructor(
    public val a: bz2<Element>
) : v0<Element, Collection, Builder>() {
    abstract override fun a(): v35

    public abstract fun Builder.s(index: Int, element: Element)

    override fun b(encoder: re1, value: Collection) {
        val size = value.j()
        val desc = a()
        val composite = encoder.beginCollection(desc, size)
        val iterator = value.i()
        // Exactly size items are pulled from the iterator, so j must match what i yields; a size
        // of 3 encodes indices 0, 1, 2.
        repeat(size) { index ->
            composite.encodeSerializableElement(a(), index, a, iterator.next())
        }
        composite.endStructure(desc)
    }

    final override fun l(
        decoder: hc0,
        builder: Builder,
        startIndex: Int,
        size: Int,
    ) {
        // A negative size means the length is unknown, which this bulk path rejects.
        require(size >= 0) { "Size must be known in advance when using READ_ALL" }
        repeat(size) { index ->
            m(decoder, startIndex + index, builder, false)
        }
    }

    override fun m(decoder: hc0, index: Int, builder: Builder, checkIndex: Boolean) {
        // Stores the decoded element in the builder at the same index via s.
        builder.s(index, decoder.decodeSerializableElement(a(), index, a))
    }
}
