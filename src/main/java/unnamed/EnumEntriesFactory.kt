/*
 * Wraps an enum's values array in an EnumEntriesList that is exposed as EnumEntries.
 */
package unnamed

import kotlin.enums.EnumEntries

public fun <E : Enum<E>> enumEntries(entries: Array<E>): EnumEntries<E> =
    EnumEntriesList(entries)
