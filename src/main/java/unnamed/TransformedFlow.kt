/*
 * Collects upstream through a TransformingCollector that wraps the emitter and transform; both
 * lateinit fields must be set before collect.
 */
package unnamed

internal class TransformedFlow<T> : Observable<T> {

    lateinit var upstream: Observable<T>
    lateinit var transform: Function2<Emitter<T>, Throwable?, Unit>

    override suspend fun collect(emitter: Emitter<T>): Nothing {
        upstream.collect(TransformingCollector(emitter, transform))
    }

}
