/*
 * Declares an interface whose only member is an empty nested Marker class.
 */
package unnamed

@DocumentedMarker
interface MarkerHolder {
    @ConstantsAnnotation
    class Marker
}
