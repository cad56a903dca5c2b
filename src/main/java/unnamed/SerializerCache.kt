package unnamed

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

/**
 * Caches serializers per Java class; a null from compute is still wrapped in an entry, not
 * skipped.
 */
private class SerializerCache<T>(val compute: (KClass<*>) -> KSerializer<T>?) : SerializerSource<T> {

    private val cache = WeakConcurrentMap<SerializerEntry<T>>()

    override operator fun get(key: KClass<Any>): KSerializer<T>? {
        val reference = cache.get(key.java)
        // Reuse the cached entry if it is still referenced, otherwise compute and store it
        return (reference.reference.get() ?: reference.getOrSet { SerializerEntry(compute(key)) }).serializer
    }

}
