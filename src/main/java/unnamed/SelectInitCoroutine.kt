/*
 * Awaits the builder's selection and resumes its continuation with the result, or with the thrown
 * failure. The early return ensures it resumes only once.
 */
package unnamed

private class SelectInitCoroutine(
    private val selectBuilder: SelectBuilderImpl<*>,
) {

    suspend fun invoke() {
        val result = try {
            selectBuilder.awaitSelection()
        } catch (exception: Throwable) {
            selectBuilder.continuation.resumeWithFailure(exception)
            return
        }
        selectBuilder.continuation.resumeWithValue(result)
    }
}
