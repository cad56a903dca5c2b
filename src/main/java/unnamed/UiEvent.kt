package unnamed

import ir.pririvik.framework.ui.UiText

/** One-off events that view models send to their screens. */
sealed class UiEvent {
    // App shell (splash, main).
    data class Navigate(val identifier: String = "", val destination: Destination? = null) : UiEvent()
    data class Generic(val identifier: String, val data: Any? = null) : UiEvent()
    data class Dialog(val identifier: String, val input: Any? = null) : UiEvent()
    data class Message(val message: UiText) : UiEvent()
    data class OpenUrl(val url: String) : UiEvent()
}
