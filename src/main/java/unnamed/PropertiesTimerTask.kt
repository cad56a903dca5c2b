/*
 * Delivers loaded properties to a listener by launching a coroutine on the Main dispatcher in the
 * listener's own scope.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@PublishedApi
internal class PropertiesTimerTask : Function0<Unit> {
    lateinit var listener: DocumentFileRef.Listener
    lateinit var properties: DocumentFileRef
    override fun invoke() {
        // The local copies are captured by the coroutine, so reassigning the fields after invoke
        // returns does not change what gets delivered.
        val listener = listener
        val properties = properties
        listener.scope.launch(Dispatchers.Main) { listener.onPropertiesLoaded(properties) }
    }
}
