/*
 * Wraps a ProgressHolder and, when run, only calls its dispatch method.
 */
package unnamed

internal class CompressToZipLambda(private val progress: ProgressHolder) {
    suspend fun run(): Unit {
        progress.dispatch()
    }
}
