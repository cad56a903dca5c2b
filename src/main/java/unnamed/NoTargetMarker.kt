/*
 * Declares an annotation with an empty Target list, kept in binary output.
 */
package unnamed

@Target
@Retention(AnnotationRetention.BINARY)
public annotation class NoTargetMarker
