package unnamed

import kotlinx.coroutines.CoroutineScope

/** Coroutine body that hands the copy result to its owner. */
class CopyToResultCoroutine(private val owner: CopyResult, private val result: CopyResult.Result) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused, and the result goes to the owner as it is.
     */
    override suspend fun invoke(scope: CoroutineScope) { owner.onResult(result) }
}
