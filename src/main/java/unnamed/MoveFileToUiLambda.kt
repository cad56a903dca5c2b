/*
 * Suspend function object that ignores its tk0 argument and calls callback.e().
 */
package unnamed

class MoveFileToUiLambda(private val callback: vr1) : suspend (tk0) -> Unit {
    override suspend fun invoke(scope: tk0) {
        callback.e()
    }
}
