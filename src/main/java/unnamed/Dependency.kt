package unnamed

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

/**
 * Annotation naming a class in [with]; [KSerializer] by default.
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.TYPE)
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
public annotation class Dependency(val with: KClass<*> = KSerializer::class)
