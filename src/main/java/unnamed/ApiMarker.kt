package unnamed

/**
 * Meta-annotation applied to other annotation classes.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS)
@Marker2
@MustBeDocumented
@MarkerTag
@MarkerGroup
annotation class ApiMarker
