/*
 * Documented annotation with no members, kept only in source, whose target list is empty.
 */
package unnamed

@Target()
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
public annotation class Marker
