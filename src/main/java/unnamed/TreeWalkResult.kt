/*
 * Experimental enum with two walk outcomes: skip a subtree or terminate.
 */
package unnamed

@ExperimentalStdlibApi
@SinceKotlin(version = "1.7")
public enum class TreeWalkResult {
    SKIP_SUBTREE,
    TERMINATE,
}
