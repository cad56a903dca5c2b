package unnamed

/**
 * Marker annotation.
 */
@MustBeDocumented
@xu3
@Retention(AnnotationRetention.BINARY)
@uq4
public annotation class ApiLevelMarker
