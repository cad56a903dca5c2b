/*
 * Private wrapper holding one ob6 waiter; its toString prints it as WaiterEB.
 */
package unnamed

private class WaiterEventHolder(
    @JvmField val waiter: ob6
) {
    override fun toString(): String = "WaiterEB($waiter)"
}
