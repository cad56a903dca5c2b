/*
 * Describes an ArrayList of the given element descriptor under a fixed serial name.
 */
package unnamed

class ArrayListDescriptor(elementDesc: v35) : SerialDescriptorBase(elementDesc, null)
{
    override val serialName: String
        get() = "kotlin.collections.ArrayList"
}
