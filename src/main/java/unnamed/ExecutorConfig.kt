/*
 * Wraps an en4 built from eo5.h, a pool size and a keep-alive duration; the no-argument
 * constructor chains to size 5 and five minutes.
 */
package unnamed

import java.util.concurrent.TimeUnit

class ExecutorConfig(val delegate: en4) {

    constructor(poolSize: Int, keepAliveTime: Long, timeUnit: TimeUnit) : this(
        delegate = en4(
            eo5.h,
            poolSize,
            keepAliveTime,
            timeUnit
        )
    )

    constructor() : this(
        poolSize = 5,
        keepAliveTime = 5,
        timeUnit = TimeUnit.MINUTES
    )
}
