/*
 * Closed set of two stateless UI states, idle and empty.
 */
package unnamed

internal sealed interface UiState {
    object Idle : UiState
    object Empty : UiState
}
