/*
 * Declares a Logger base with logcat and test subclasses, a companion ConcurrentHashMap cache, and
 * log levels tied to android.util.Log priorities.
 */
package unnamed

import android.util.Log
import androidx.annotation.VisibleForTesting
import java.util.concurrent.ConcurrentHashMap

/**
 * 日志记录器的抽象基类。
 */
abstract class Logger {

    companion object {

        /**
         * One map held by the companion, shared across all subclasses and instances and usable
         * from several threads.
         */
        val cache = ConcurrentHashMap<Any, Any>()
    }

    class LogcatLogger : Logger()

    /**
     * 用于测试的 Logger。
     */
    @VisibleForTesting
    class TestLogger : Logger()


    /**
     * 日志级别定义。
     */
    enum class LogLevel(internal val priority: Int) {
        /**
         * Each priority is the matching Log constant, so the levels ascend from VERBOSE to ERROR.
         */
        VERBOSE(Log.VERBOSE),
        DEBUG(Log.DEBUG),
        INFO(Log.INFO),
        WARN(Log.WARN),
        ERROR(Log.ERROR)
    }
}
