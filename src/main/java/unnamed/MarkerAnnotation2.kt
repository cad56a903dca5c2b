/*
 * Declares a class-only annotation stored in class files but invisible to reflection, carrying
 * several marker meta-annotations.
 */
package unnamed

@Retention(AnnotationRetention.BINARY)
@Target(allowedTargets = [AnnotationTarget.CLASS])
@MustBeDocumented
@Marker2
@CompositeMarker
@ElementMarker
@ContractMarker
@PolicyMarker
@TraitMarker
@TagMarker
internal annotation class MarkerAnnotation2
