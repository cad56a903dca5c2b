/*
 * Resolves serializers through four memoized caches, chosen by whether type arguments are given
 * and whether a nullable serializer is wanted. Plain caches build with createArraySerializer.
 * Parametrized caches resolve the arguments against the default module, then call createSerializer
 * with a lambda that returns the first argument's classifier. The nullable variants wrap the same
 * result with .nullable, leaving null when creation yields null.
 */
package unnamed

private val plainSerializerCache: SerializerCache<KSerializer<Any>?> =
    createCache { type: SerialDescriptorHolder<Any> -> createArraySerializer(type) }

private val nullablePlainSerializerCache: SerializerCache<KSerializer<Any>?> =
    createCache { type: SerialDescriptorHolder<Any> -> createArraySerializer(type)?.nullable }

private val parametrizedSerializerCache: ParametrizedSerializerCache<KSerializer<Any>?> =
    createParametrizedCache { type: SerialDescriptorHolder<Any>, types: List<TypeInfo> ->
        createSerializer(
            type,
            resolveArguments(defaultSerializersModule(), types, true)!!
        ) { types[0].classifier }
    }

private val nullableParametrizedSerializerCache: ParametrizedSerializerCache<KSerializer<Any>?> =
    createParametrizedCache { type: SerialDescriptorHolder<Any>, types: List<TypeInfo> ->
        createSerializer(
            type,
            resolveArguments(defaultSerializersModule(), types, true)!!
        ) { types[0].classifier }?.nullable
    }

@Suppress("UNCHECKED_CAST")
internal fun serializerForClass(
    clazz: SerialDescriptorHolder<Any>,
    nullableSerializer: Boolean
): KSerializer<Any>? = if (!nullableSerializer) {
    plainSerializerCache.get(clazz)
} else {
    nullablePlainSerializerCache.get(clazz)
}

@Suppress("UNCHECKED_CAST")
internal fun serializerForTypes(
    clazz: SerialDescriptorHolder<Any>,
    types: List<TypeInfo>,
    nullableSerializer: Boolean
): Any? = if (!nullableSerializer) {
    parametrizedSerializerCache.get(clazz, types)
} else {
    nullableParametrizedSerializerCache.get(clazz, types)
}
