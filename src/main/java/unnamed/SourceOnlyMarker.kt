/*
 * Declares an annotation with an empty @Target list that is kept only in source.
 */
package unnamed

@Retention(AnnotationRetention.SOURCE)
@Target()
annotation class SourceOnlyMarker
