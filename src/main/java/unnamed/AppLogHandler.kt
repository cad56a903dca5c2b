/*
 * Passes every java.util.logging record to Logger.instance with its logger name, resolve() value,
 * message and throwable; flush and close do nothing.
 */
package unnamed

import java.util.logging.Handler
import java.util.logging.LogRecord

object AppLogHandler : Handler() {
    override fun publish(record: LogRecord) {
        Logger.instance.log(
            record.loggerName,
            record.resolve(),
            record.message,
            record.thrown
        )
    }

    override fun flush() {}
    override fun close() {}
}
