// Written from its callers: where a view model asks its screen to go.
package unnamed

sealed class NavigationOptions {
    class PopUpTo : NavigationOptions()
    object PrivacyPolicy : NavigationOptions()
}
