/*
 * Implements Coil's MemoryCache over a strong and a weak bitmap cache: writes reach only the
 * strong one, and trimming reaches both.
 */
package unnamed

import coil.memory.MemoryCache

internal class TieredMemoryCache(private val strongCache: StrongBitmapCache, private val weakCache: WeakBitmapCache) : MemoryCache {
    override fun trimMemory(level: Int): Unit {
        this.strongCache.trimMemory(level)
        this.weakCache.trimMemory(level)
    }

    // The weak cache is only consulted when the strong cache misses.
    override fun get(key: MemoryCache.Key): MemoryCache.Value? {
        val strongValue = this.strongCache.get(key)
        return strongValue ?: this.weakCache.get(key)
    }

    override fun set(key: MemoryCache.Key, value: MemoryCache.Value): Unit {
        // Stores the bitmap rather than the Value object, with the key and value extras passed
        // through ExtrasCopier.copy.
        this.strongCache.set(key.copy(extras = ExtrasCopier.copy(key.extras)), value.bitmap, ExtrasCopier.copy(value.extras))
    }
}
