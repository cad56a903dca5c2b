package unnamed

import java.util.Collections

/** Returns the read-only set built by [builder]. */
@JvmName("build")
@PublishedApi()
internal inline fun <E> build(builder: Set<E>): Set<E> = (builder as SetBuilder<E>).build()

/** Returns a new read-only set of given elements. The returned set is serializable (JVM). */
@PublishedApi()
internal fun <T> setOf(element: T): Set<T> = Collections.singleton(element)

/**
 * Build a [MutableSet] builder.
 */
@PublishedApi()
internal inline fun <E> setBuilder(): MutableSet<E> = SetBuilder()

/**
 * Build a [MutableSet] builder.
 *
 * @param capacity the desired initial capacity of the builder.
 */
@PublishedApi()
internal inline fun <E> setBuilder(capacity: Int): MutableSet<E> = SetBuilder(capacity)
