/*
 * Immutable error state for the UI, with optional animation, message and action.
 */
package ir.pririvik.framework.ui

data class ErrorModel(
    val hasError: Boolean = false,
    val animationResourceId: Int = 0,
    val errorText: UiText = UiText.DynamicString(""),
    val action: (() -> Unit)? = null,
    val actionText: UiText = UiText.DynamicString(""),
)
