package unnamed

@ChainMarker
interface ChainedSource<T> : bz2<T> {

    public val upstreams: Array<bz2<*>>

    // Defaults to an empty array.
    public val downstreams: Array<bz2<*>>
        get() = EmptySources
}
