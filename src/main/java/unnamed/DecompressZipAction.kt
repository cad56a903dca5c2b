/*
 * Reports extraction progress. invoke copies the three shared counters into a Progress value,
 * publishes it on the main dispatcher, and then clears the per-report counter.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private class DecompressZipAction : () -> Unit {
    lateinit var progressRef: Ref.IntRef
    lateinit var entryCountRef: Ref.LongRef
    lateinit var extractor: ZipExtractTask
    lateinit var totalRef: Ref.IntRef

    override fun invoke() {
        // The snapshot is taken before the launch, so the reset below cannot change the value that
        // gets published.
        val entry = ZipExtractTask.Progress(
            entryCountRef.element,
            progressRef.element,
            totalRef.element
        )
        extractor.scope().launch(Dispatchers.Main) {
            extractor.publish(entry)
        }
        // Reset the value back to 0 after each report.
        progressRef.element = 0
    }
}
