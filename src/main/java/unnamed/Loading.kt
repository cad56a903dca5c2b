// Written from its callers: the loading overlay a screen is asked to show.
package unnamed

sealed class Loading {
    class Visible : Loading()
}
