/*
 * Defines a private singleton state marker whose string form is Active.
 */
package unnamed

private object ActiveState : StateMarker {
    override fun toString(): String = "Active"
}
