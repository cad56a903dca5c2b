/*
 * Internal entry points for building serializers; each function passes its arguments unchanged to
 * the matching TypeSerializerFactory method and returns that result.
 */
package unnamed

import kotlinx.serialization.KSerializer

/**
 * The builder lambda is handed to the factory without being called, so it creates a serializer
 * only if the factory invokes it.
 */
internal fun createSerializer(
    descriptor: SerialDescriptorHolder,
    arguments: List<Any?>,
    builder: () -> KSerializer<Any?>
) = TypeSerializerFactory.buildSerializer(descriptor, arguments, builder)

internal fun createListSerializer(element: SerialDescriptorHolder) =
    TypeSerializerFactory.buildListSerializer(element)

internal fun createSetSerializer(element: SerialClassHolder) = TypeSerializerFactory.buildSetSerializer(element)

internal fun createMapSerializer(key: SerialTypeHolder, value: SerialClassHolder) = TypeSerializerFactory.buildMapSerializer(key, value)

internal fun createArraySerializer(element: SerialDescriptorHolder): KSerializer<Any?> = TypeSerializerFactory.buildArraySerializer(element)

internal fun createEnumSerializer(enum: SerialClassHolder): KSerializer<Any?> = TypeSerializerFactory.buildEnumSerializer(enum)

internal fun createPairSerializer(first: SerialTypeHolder, second: SerialClassHolder) = TypeSerializerFactory.buildPairSerializer(first, second)

/**
 * isNullable is forwarded exactly as given; this function does no nullable handling of its own.
 */
internal fun resolveArguments(
    argument: SerialTypeHolder,
    arguments: List<Any?>,
    isNullable: Boolean
): List<Any?> = TypeSerializerFactory.resolveArguments(argument, arguments, isNullable)
