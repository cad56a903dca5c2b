/*
 * Coroutine exception handler that acts only on API levels 26 and 27, where it passes each
 * exception to the thread's uncaught-exception pre-handler found by reflection. The reflective
 * lookup is cached after it first runs: _preHandler starts as the handler object itself to mark
 * that no lookup has happened, then holds the found Method or null.
 */
package unnamed

import android.os.Build
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class AndroidUncaughtExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    @Volatile
    private var _preHandler: Any? = this // uninitialized marker

    fun getUncaughtPreHandler(): Method? {
        val handler = _preHandler
        // Any value other than this means a lookup already ran, so the cached Method, or null, is
        // returned.
        return if (handler !== this) {
            handler as Method?
        } else {
            // Looked up once; stays null when the method is missing or not public static
            val preHandler = try {
                Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler").takeIf {
                    Modifier.isPublic(it.modifiers) && Modifier.isStatic(it.modifiers)
                }
            } catch (t: Throwable) {
                null
            }
            _preHandler = preHandler
            preHandler
        }
    }

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (Build.VERSION.SDK_INT in 26..27) {
            val method = getUncaughtPreHandler()
            // The receiver is null because the method must be static; on other API levels
            // exceptions are left unhandled here.
            var preHandler = method?.invoke(null)
            if (preHandler is Thread.UncaughtExceptionHandler) {
                preHandler.uncaughtException(Thread.currentThread(), exception)
            }
        }
    }
}
