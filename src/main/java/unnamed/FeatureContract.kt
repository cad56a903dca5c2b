/*
 * Interface extending Closeable that holds only a nested, annotated Marker class.
 */
package unnamed

@Immutable
interface FeatureContract :
    Closeable {
    @ConstantsAnnotation
    class Marker
}
