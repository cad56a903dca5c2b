/*
 * List-like descriptor for an element type that reports the LinkedHashSet serial name.
 */
package unnamed

internal class LinkedHashSetDescriptor(elementDesc: SerialDescriptor) :
    ListLikeDescriptor(elementDesc) {
    override val serialName: String = "kotlin.collections.LinkedHashSet"
}
