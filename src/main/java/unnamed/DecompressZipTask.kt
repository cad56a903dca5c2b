package unnamed

import kotlin.jvm.internal.Ref.IntRef
import kotlin.jvm.internal.Ref.LongRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private class DecompressZipTask(
    val fileCount: LongRef,
    val doneCount: IntRef,
    val failCount: IntRef,
    private val decompressor: ZipExtractTask
): () -> Unit{

    // Posts the current progress on the main dispatcher, then resets the per-report counter
    override fun invoke() {
        // Snapshot is taken before launching, so the posted progress keeps the done count that is
        // reset below.
        val progress = ZipExtractTask.Progress(fileCount.element,doneCount.element,failCount.element)
        decompressor.scope().launch(Dispatchers.Main) {
            decompressor.onDecompressed(progress)
        }
        // Only doneCount resets; fileCount and failCount keep accumulating across reports.
        doneCount.element = 0
    }
}
