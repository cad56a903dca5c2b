package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs [action] in a coroutine on the main thread.
 */
fun postToUi(action: () -> Unit) {
    // The scope is not kept, so callers cannot cancel the launched job.
    CoroutineScope(Dispatchers.Main).launch {
        action()
    }
}
