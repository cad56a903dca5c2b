/*
 * Opt-in marker for classes and functions; using them without opting in is a compile error.
 */
package unnamed

@MetaMarker
@RequiresOptIn(level = RequiresOptIn.Level.ERROR)
@MustBeDocumented
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class DocumentedMarker
