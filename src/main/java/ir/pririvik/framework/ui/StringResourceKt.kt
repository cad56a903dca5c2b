/*
 * Stores the format arguments on the resource itself and returns nothing.
 */
package ir.pririvik.framework.ui

fun UiText.StringResource.withArgs(vararg args: Any) {
    setArguments(args.toList())
}
