/*
 * Coroutine context element that carries a mutable enabled flag, false by default. The element is
 * looked up through its companion Key.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

@PublishedApi
internal class CoroutineFlagElement : AbstractCoroutineContextElement(CoroutineFlagElement) {
    companion object Key : CoroutineContext.Key<CoroutineFlagElement>

    @JvmField
    public var enabled: Boolean = false
}
