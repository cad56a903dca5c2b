package unnamed

/**
 * Marker annotation for classes, functions and constructors.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
@xu3
public annotation class UsageMarker
