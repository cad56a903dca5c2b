/*
 * Declares a documented marker annotation for classes, kept in binary output but not at runtime.
 */
package unnamed

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
@ApiMarker
public annotation class DocumentedMarker2
