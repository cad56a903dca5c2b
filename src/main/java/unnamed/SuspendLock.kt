/*
 * Coordinates one waiter through a single atomic state that holds one of four values: null when
 * unlocked, an empty marker when held, a suspended continuation, or a cancelled marker. tryLock
 * moves the state from null to held. lock suspends only while the state is the held marker and
 * resumes at once otherwise. wakeWaiter either resumes the stored continuation or, if no one is
 * waiting, marks the state cancelled so that a later lock returns immediately.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

internal class SuspendLock : PathMatcher<LockRequest<*>>() {
    private val state = AtomicReference<Any?>(null)

    override fun tryLock(owner: LockRequest<*>): Boolean {
        return state.compareAndSet(null, LockStates.empty())
    }

    suspend fun lock() {

        suspendCancellableCoroutine<Unit> { cont ->
            if (!state.compareAndSet(LockStates.empty(), cont)) {
                cont.resume(Unit)
            }
        }
    }

    override fun unlock(owner: LockRequest<*>): Array<Continuation<Unit>?> {
        state.set(null)
        return EmptyContinuations.array
    }

    fun wakeWaiter() {
        while (true) {
            val current = state.get() ?: return
            if (current === LockStates.cancelled()) return
            if (current === LockStates.empty()) {
                if (state.compareAndSet(current, LockStates.cancelled())) return
                continue
            }
            if (state.compareAndSet(current, LockStates.empty())) {
                (current as CancellableContinuation<Unit>).resume(Unit)
                return
            }
        }
    }

    fun cancelWaiter(): Boolean {
        // The !! throws if the state was null, meaning the lock was not held.
        val old = state.getAndSet(LockStates.empty())!!
        return old === LockStates.cancelled()
    }
}
