package unnamed

/**
 * Serializer for ShortArray; all of its behaviour comes from oe4.
 */
class ShortArraySerializer : oe4<ShortArray>()
