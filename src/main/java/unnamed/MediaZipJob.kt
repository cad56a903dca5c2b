/*
 * Each invocation only calls f on the scope with re6.a.CANCELED.
 */
package unnamed

class MediaZipJob(
    private val scope: re6,
) {
    suspend operator fun invoke() {
        scope.f(re6.a.CANCELED)
    }
}
