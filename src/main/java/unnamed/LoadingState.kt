package unnamed

import ir.pririvik.framework.ui.UiText

/** A screen that only waits: loading flag and message. */
data class LoadingState(
    val isLoading: Boolean = false,
    val message: UiText? = null,
)
