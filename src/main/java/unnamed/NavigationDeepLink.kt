package unnamed

import android.net.Uri
import androidx.navigation.NavController

/** A deep link that NavControllerNavigator.handleState hands to the nav graph. */
data class NavigationDeepLink(val uri: Uri) {
    fun link() = uri.toString()
}

object NavigationDeepLinks {
    fun navigate(navController: NavController, navigationDeepLink: NavigationDeepLink) {
        navController.navigate(navigationDeepLink.uri)
    }
}
