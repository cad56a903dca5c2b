/*
 * Suspends the caller until a DocumentFile conflict is settled through the callback, which is
 * started on the main dispatcher within this scope.
 */
package unnamed

import androidx.documentfile.provider.DocumentFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

public suspend fun CoroutineScope.FileConflictContinuation(
  callback: DocumentFileCallback,
  documentFile: DocumentFile
): DocumentFileCallback.Result {
  // The continuation goes to the callback inside a Resolution, so the caller stays suspended until
  // that continuation is resumed or cancelled.
  return suspendCancellableCoroutine { continuation ->
    launch(Dispatchers.Main) {
      // Let the callback resolve the conflict from the main thread
      val resolution = DocumentFileCallback.Resolution(continuation)
      callback.onConflict(documentFile, resolution)
    }
  }
}
