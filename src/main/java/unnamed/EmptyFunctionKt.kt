/*
 * Both accessors return the shared NullFunction singleton.
 */
package unnamed

internal fun getEmptyFunction(): () -> Nothing? {
    return provideEmptyFunction()
}

internal fun provideEmptyFunction(): () -> Nothing? {
    return NullFunction
}
