package unnamed

class ExcludingIterable<T>(private val excluded: Iterable<T>, private val source: IterableSource<T>) :
    IterableSource<T> {
    override fun iterator(): Iterator<T> {
        // The exclusions are copied into a new set on every iterator() call.
        val excludedSet = excluded.toHashSet()
        // With nothing excluded, the source iterator is returned unchanged.
        return if (excludedSet.isEmpty()) source.iterator()
        else source.filterSource { it in excludedSet }.iterator()
    }
}
