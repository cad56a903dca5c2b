/*
 * Declares a List type whose elements are constants of one enum type E.
 */
package unnamed

@EnumListApi
@EnumListMarker
interface EnumList<E : kotlin.Enum<E>> : List<E>
