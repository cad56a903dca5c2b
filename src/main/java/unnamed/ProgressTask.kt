/*
 * Snapshots copy counters held in shared refs, posts a progress update through the holder's scope
 * on the main dispatcher, then zeroes the speed counter.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ProgressTask(
    private val task: ProgressHolder,
    private val copiedBytes: Ref.LongRef,
    private val totalBytes: Ref.LongRef,
    private val currentSpeed: Ref.IntRef,
    private val copyDuration: Ref.IntRef,
) : Function0<Unit> {

    override fun invoke() {
        // Values are read before launch, so the coroutine reports them as they were at call time.
        val totalCopied = copiedBytes.element
        val bytesTotal = totalBytes.element
        val copySpeed = currentSpeed.element
        val duration = copyDuration.element
        task.scope().launch(Dispatchers.Main) {
            // Percent uses float division: 50 of 200 bytes gives 25.0. A total of 0 yields NaN or
            // Infinity.
            task.update(
                ProgressHolder.ProgressSnapshot(
                    totalCopied * 100f / bytesTotal,
                    totalCopied,
                    copySpeed,
                    duration,
                ),
            )
        }
        // The speed counter restarts from zero after each report.
        currentSpeed.element = 0
    }
}
