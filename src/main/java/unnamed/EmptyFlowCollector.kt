package unnamed

/**
 * An empty flow that completes immediately when collected, without emitting anything.
 */
private object EmptyFlowCollector : jx1<Nothing> {
    /**
     * The object holds no state, so one shared instance serves every collection.
     */
    override suspend fun collect(collector: kx1<Nothing>) = Unit
}
