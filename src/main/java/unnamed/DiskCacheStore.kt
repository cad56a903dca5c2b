/*
 * Adapts a DiskLruCache to the CacheStore interface. Each caller key passes through keyFor before
 * any lookup or edit. Snapshots and editors are wrapped so that metadata maps to entry index 0 and
 * data to index 1. A null from the cache stays null, and committing an editor yields a wrapped
 * snapshot.
 */
package unnamed

class DiskCacheStore(val maxSize: Long, val directory: Path, override val fileSystem: FileSystem, dispatcher: CoroutineElement) : CacheStore {
    private val cache = DiskLruCache(fileSystem, directory, dispatcher, maxSize, VERSION, ENTRY_COUNT)

    override fun edit(key: String): CacheStore.Editor? {
        return cache.c0(keyFor(key))?.let { EditorWrapper(it) }
    }

    override fun get(key: String): CacheStore.Snapshot? {
        return cache.e0(keyFor(key))?.let { SnapshotWrapper(it) }
    }

    private fun keyFor(key: String): String {
        return ByteString.d(key).E().l()
    }

    class SnapshotWrapper(private val snapshot: DiskLruCache.Snapshot) : CacheStore.Snapshot {
        override val metadata: Path
            get() = snapshot.e(0)
        override val data: Path
            get() = snapshot.e(1)

        override fun edit(): EditorWrapper? = snapshot.a()?.let { EditorWrapper(it) }
        override fun close() = snapshot.close()
    }

    class EditorWrapper(private val editor: DiskLruCache.Editor) : CacheStore.Editor {
        override val metadata: Path
            get() = editor.f(0)
        override val data: Path
            get() = editor.f(1)

        override fun abort() = editor.a()
        override fun commitAndGet(): SnapshotWrapper? = editor.c()?.let { SnapshotWrapper(it) }
    }

    companion object {
        private const val VERSION = 1
        /**
         * This must stay 2 to match the two entry indices, 0 and 1, that both wrappers read.
         */
        private const val ENTRY_COUNT = 2
    }
}
