/*
 * One-off events for the account screen: navigation by destination id or by directions, a login
 * request, and a snackbar message.
 */
package unnamed

import androidx.navigation.NavDirections
import ir.pririvik.framework.ui.UiText

sealed class MyPririvikUiEvent {
    data class Generic(val identifier: String) : MyPririvikUiEvent()
    data class Navigate(val route: Int) : MyPririvikUiEvent()
    data class NavigateDirections(val directions: NavDirections) : MyPririvikUiEvent()
    object LoginRequested : MyPririvikUiEvent()
    data class Snackbar(val message: UiText) : MyPririvikUiEvent()
}
