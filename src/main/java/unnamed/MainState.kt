/*
 * Holds mutable state with an app version string that is null until set.
 */
package unnamed

data class MainState(
    var appVersion: String? = null
)
