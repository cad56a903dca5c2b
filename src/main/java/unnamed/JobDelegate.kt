/*
 * Exposes a CompletableDeferred only as a read-only Deferred, since the delegate is not kept as a
 * property.
 */
package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

class JobDelegate(delegate: CompletableDeferred<Any?>) : Deferred<Any?> by delegate
