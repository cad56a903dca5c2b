/*
 * Accepts navigation directions, deep-link states and flow effects to handle.
 */
package unnamed

import androidx.navigation.NavDirections

interface NavigationCallbacks {
    fun navigate(action: NavDirections)
    fun handleState(state: NavigationDeepLink)
    fun handleEffect(effect: NavigationFlow)
}
