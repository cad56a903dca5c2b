/*
 * Holds mutable screen state for loading teachers: a loading flag and message, an error model and
 * a nullable list.
 */
package unnamed

import ir.pririvik.framework.ui.ErrorModel
import ir.pririvik.framework.ui.UiText
import ir.pririvik.learn.presentation.R

public data class TeachersState(
    var isLoading: Boolean = false,
    var loadingMessage: UiText = UiText.StringResource(R.string.fetching_teachers),
    var error: ErrorModel = ErrorModel(),
    var teachers: List<*>? = null,
)
