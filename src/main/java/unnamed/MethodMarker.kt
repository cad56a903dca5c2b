/*
 * Declares a documented marker annotation for functions, kept in class files but not visible
 * through reflection.
 */
package unnamed

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented

@Target(AnnotationTarget.FUNCTION)
@is4
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@ln5
@xu3
public annotation class MethodMarker
