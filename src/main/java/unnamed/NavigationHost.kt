package unnamed

/** A deep link is a NavigationDeepLink. */
typealias DeepLink = NavigationDeepLink

/** An activity that hosts the nav graph. */
interface NavigationHost
