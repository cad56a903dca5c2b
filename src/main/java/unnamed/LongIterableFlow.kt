package unnamed

/**
 * A flow that emits each value of [values] to its collector.
 */
class LongIterableFlow : jx1<Long> {
    /**
     * Must be assigned before collect, or collect throws UninitializedPropertyAccessException.
     */
    lateinit var values : da3

    override suspend fun collect(collector: kx1<Long>) {
        values.forEach {
            collector.emit(it)
        }
    }
}
