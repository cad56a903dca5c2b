/*
 * Declares a binary-retained annotation whose empty target list permits no use sites.
 */
package unnamed

@KeepAnnotation
@Retention(AnnotationRetention.BINARY)
@Target()
@Marker2
annotation class MarkerAnnotation
