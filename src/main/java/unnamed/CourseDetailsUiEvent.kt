/*
 * Describes the course details screen's one-time events and its state. Events carry what the
 * screen needs to act on: a dialog identifier, a destination, directions or a message. The object
 * events carry no data. CourseDetailsState starts not loading, with the fetching-details message,
 * an empty error, a default storage id and no course.
 */
package unnamed

import androidx.navigation.NavDirections
import ir.pririvik.framework.ui.UiText
import ir.pririvik.framework.ui.ErrorModel
import ir.pririvik.learn.domain.model.course.CourseDetailsModel
import ir.pririvik.learn.presentation.R
import java.util.UUID

/** One-off events of the course details screen. */
sealed class CourseDetailsUiEvent {
    data class ShowDialog(val identifier: String, val message: UiText? = null, val data: Any? = null) : CourseDetailsUiEvent()
    data class Navigate(val destination: CourseDestination) : CourseDetailsUiEvent()
    data class NavigateToDirections(val directions: NavDirections) : CourseDetailsUiEvent()
    data class ShowMessage(val message: UiText) : CourseDetailsUiEvent()
    data class ShowError(val message: UiText) : CourseDetailsUiEvent()
    object DetailsLoaded : CourseDetailsUiEvent()
    object Unauthorized : CourseDetailsUiEvent()
    object StorageUpdated : CourseDetailsUiEvent()
}

data class CourseDetailsState(
    val isLoading: Boolean = false,
    val message: UiText = UiText.StringResource(R.string.fetching_course_details_message),
    val error: ErrorModel = ErrorModel(),
    val storageId: UUID = defaultUuid(),
    val course: CourseDetailsModel? = null,
)
