/*
 * Extension factories that give any AppViewModel a ready ErrorModel for common failures. Every
 * factory passes the same five things in the same order: true, an animation raw resource, a
 * message as a string resource, the caller's refresh action and a reload label. Most differ only
 * in their message resource. genericErrorState also uses a different animation. None of the bodies
 * reads the receiver, so the extension only limits where the factories can be called.
 */
package ir.pririvik.framework.ui

fun AppViewModel.serverErrorState(refreshAction: () -> Unit) = ErrorModel(
    true,
    R.raw.no_network_animation,
    UiText.StringResource(R.string.server_error_message),
    refreshAction,
    UiText.StringResource(R.string.reload)
)

fun AppViewModel.networkIoErrorState(refreshAction: () -> Unit) = ErrorModel(
    true,
    R.raw.no_network_animation,
    UiText.StringResource(R.string.network_io_error_message),
    refreshAction,
    UiText.StringResource(R.string.reload)
)

fun AppViewModel.networkTimeoutErrorState(refreshAction: () -> Unit) = ErrorModel(
    true,
    R.raw.no_network_animation,
    UiText.StringResource(R.string.network_timeout_error_message),
    refreshAction,
    UiText.StringResource(R.string.reload)
)

/**
 * The caller chooses the message, so messageId has to be a string resource ID, because it is
 * wrapped in UiText.StringResource.
 */
fun AppViewModel.customMessageErrorState(messageId: Int, refreshAction: () -> Unit) = ErrorModel(
    true,
    R.raw.no_network_animation,
    UiText.StringResource(messageId),
    refreshAction,
    UiText.StringResource(R.string.reload)
)

fun AppViewModel.checkNetworkErrorState(refreshAction: () -> Unit) = ErrorModel(
    true,
    R.raw.no_network_animation,
    UiText.StringResource(R.string.check_network_connection_message),
    refreshAction,
    UiText.StringResource(R.string.reload)
)

/**
 * The only factory that uses generic_error_animation; all the others use no_network_animation.
 */
fun AppViewModel.genericErrorState(refreshAction: () -> Unit) = ErrorModel(
    true,
    R.raw.generic_error_animation,
    UiText.StringResource(R.string.an_error_occurred),
    refreshAction,
    UiText.StringResource(R.string.reload)
)

fun AppViewModel.unknownHostErrorState(refreshAction: () -> Unit) = ErrorModel(
    true,
    R.raw.no_network_animation,
    UiText.StringResource(R.string.unknown_host_error_message),
    refreshAction,
    UiText.StringResource(R.string.reload)
)
