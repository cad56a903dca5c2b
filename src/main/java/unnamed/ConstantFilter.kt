package unnamed

/**
 * A filter that accepts all sizes if `result` is true, rejects all sizes otherwise.
 */
private class ConstantFilter(private val result: Boolean) : SizeFilter() {
    public override fun accepts(size: Size): Boolean {
        return result
    }

    /**
     * Returns the same value as accepts, so it agrees with accepts for every size.
     */
    override fun acceptsAll(): Boolean {
        return result
    }
}
