/*
 * Implements Serializer with Any for both type arguments and adds no members.
 */
package unnamed

class ObjectSerializer : Serializer<Any, Any>
