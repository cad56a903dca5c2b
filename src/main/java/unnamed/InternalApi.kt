/*
 * Marks classes only; kept in source and dropped from compiled output.
 */
package unnamed

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS)
@am1
@ya5
public annotation class InternalApi
