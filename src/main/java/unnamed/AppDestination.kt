// Written from its callers: app screens reached outside a feature's own graph.
package unnamed

sealed class AppDestination {
    object PrivacyPolicy : AppDestination()
}
