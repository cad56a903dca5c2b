/*
 * Marks classes; BINARY retention keeps it in compiled output but hides it from reflection.
 */
package unnamed

@KeepAnnotation
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
@MetaMarker
internal annotation class InternalMarker
