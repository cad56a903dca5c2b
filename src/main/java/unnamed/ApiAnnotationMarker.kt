/*
 * Marks annotation classes only, kept in compiled classes but hidden from reflection.
 */
package unnamed

@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
@Target(
    AnnotationTarget.ANNOTATION_CLASS,
)
@uq4
@ya5
public annotation class ApiAnnotationMarker
