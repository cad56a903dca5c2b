/*
 * Declares a documented, runtime-retained annotation that can be placed only on annotation classes
 * and carries itself.
 */
package unnamed

@Marker2
@MetaMarker
@MustBeDocumented
@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class Marker2()
