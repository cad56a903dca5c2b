package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * False for an empty context.
 */
internal fun CoroutineContext.hasCopyableElements(): Boolean =
    fold(false) { result, element -> result || element is CopyableThreadContextElement<*> }

/**
 * Merges [appendContext] into this context.
 *
 * Copyable elements of this context that [appendContext] overrides are merged with the overriding
 * element; the other copyable elements are copied when [isNewCoroutine] is true.
 * Copyable elements left over in [appendContext] are copied as well.
 */
internal fun CoroutineContext.foldCopies(appendContext: CoroutineContext, isNewCoroutine: Boolean): CoroutineContext {
    val hasElementsLeft = hasCopyableElements()
    val hasElementsRight = appendContext.hasCopyableElements()

    // Fast path: with nothing to copy, a plain plus lets appendContext override matching keys.
    if (!hasElementsLeft && !hasElementsRight) {
        return this + appendContext
    }

    var leftoverContext = appendContext
    // Non-copyable elements pass through unchanged. Overriding ones from appendContext still
    // replace them when leftoverContext is added at the end.
    val result = fold<CoroutineContext>(EmptyCoroutineContext) { result, element ->
        if (element !is CopyableThreadContextElement<*>) return@fold result + element
        val newElement = leftoverContext[element.key]
        if (newElement == null) {
            // Without an override, a new coroutine gets its own copy. Otherwise the same instance
            // is shared.
            result + if (isNewCoroutine) element.copyForChild() else element
        } else {
            // The overriding element is consumed from the left-over context
            leftoverContext = leftoverContext.minusKey(element.key)
            result + element.mergeForChild(newElement)
        }
    }

    // Copyable elements left over in appendContext are copied, so the child never holds the
    // caller's instances.
    if (hasElementsRight) {
        leftoverContext = leftoverContext.fold<CoroutineContext>(EmptyCoroutineContext) { folded, element ->
            if (element is CopyableThreadContextElement<*>) folded + element.copyForChild() else folded + element
        }
    }
    // leftoverContext comes last, so its keys override result.
    return result + leftoverContext
}

// No name is derived from the context.
internal val CoroutineContext.contextName: String?
    get() = null

public fun CoroutineScope.newCoroutineContext(context: CoroutineContext): CoroutineContext {
    val combined = coroutineContext.foldCopies(context, true)
    // Adds Dispatchers.Default when no interceptor is set. The identity check skips a redundant
    // plus.
    return if (combined !== Dispatchers.Default && combined[ContinuationInterceptor] == null)
        combined + Dispatchers.Default else combined
}

public fun CoroutineContext.newCoroutineContext(addedContext: CoroutineContext): CoroutineContext {
    if (!addedContext.hasCopyableElements()) return this + addedContext // can append without copy
    // isNewCoroutine is false, so copyable elements that are not overridden keep their instances.
    return foldCopies(addedContext, false)
}

/**
 * Saves [context] and [oldValue] in the undispatched coroutine that completes this continuation, if any.
 */
internal fun Continuation<*>.updateUndispatchedCompletion(context: CoroutineContext, oldValue: Any?): UndispatchedCoroutine<*>? {
    // Only stack frames can be walked. Without the marker there is no undispatched coroutine to
    // find.
    if (this !is CoroutineStackFrame) return null
    if (context[UndispatchedMarker] == null) return null
    val completion = findUndispatchedCompletion()
    completion?.saveThreadContext(context, oldValue)
    return completion
}

/**
 * Walks the caller frames up to the nearest undispatched coroutine, stopping at a dispatched one.
 */
internal fun CoroutineStackFrame.findUndispatchedCompletion(): UndispatchedCoroutine<*>? {
    // The starting frame is only tested as dispatched, never returned. The walk ends with null at
    // a dispatched coroutine or the top of the chain.
    var completion: CoroutineStackFrame = this
    while (true) {
        if (completion is DispatchedCoroutine<*>) return null
        completion = completion.callerFrame ?: return null
        if (completion is UndispatchedCoroutine<*>) return completion
    }
}
