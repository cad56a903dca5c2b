/*
 * Declares a documented, runtime-retained annotation whose empty target list permits no use site.
 */
package unnamed

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target()
@AppVersionGenerator
annotation class InternalMarker2
