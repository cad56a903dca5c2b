package unnamed

import java.util.Arrays
import java.util.Collections

/** Returns the read-only list built by [builder]. */
@JvmName("build")
@PublishedApi()
internal inline fun <E> build(builder: List<E>): List<E> = (builder as ListBuilder<E>).build()

/**
 * Returns this array if [isVarargs] is `true` and it already is an `Array<Any?>`,
 * otherwise a copy of it typed as `Array<Any?>`.
 */
@PublishedApi()
internal fun <T> Array<out T>.copyToArrayOfAny(isVarargs: Boolean): Array<out Any?> =
    if (isVarargs && this.javaClass == Array<Any?>::class.java)
        /**
         * Reused only when its runtime type is exactly Array<Any?>. A String[] is copied, so
         * storing other types later cannot throw ArrayStoreException. When isVarargs is false the
         * caller may still hold the array, so it is copied as well.
         */
        this
    else
        Arrays.copyOf(this, this.size, Array<Any?>::class.java)

/** Returns a new read-only list of given elements. The returned list is serializable (JVM). */
@PublishedApi()
internal fun <T> listOf(element: T): List<T> = Collections.singletonList(element)

/**
 * Resets an element of the given array to `null` if the [index] is in bounds of the array.
 */
@PublishedApi()
internal fun resetElementAt(index: Int, array: Array<Any?>): Array<Any?> = array.apply { if (index < this.size) this[index] = null }

/**
 * Build a [MutableList] builder.
 */
@PublishedApi()
internal inline fun <E> listBuilder(): MutableList<E> = ListBuilder<E>()

/**
 * Build a [MutableList] builder.
 *
 * @param builderCapacity the desired initial capacity of the builder.
 */
@PublishedApi()
internal inline fun <E> listBuilder(builderCapacity: Int): MutableList<E> = ListBuilder<E>(builderCapacity)
