/*
 * Gives each Class its own CacheEntry, which ClassValue creates on first lookup.
 */
package unnamed

private class ClassCache<T> : ClassValue<CacheEntry<T>>() {
    override fun computeValue(type: Class<*>): CacheEntry<T> = CacheEntry()
}
