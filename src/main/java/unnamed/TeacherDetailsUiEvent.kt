/*
 * Types for the teacher details screen and the attended courses screen: one-off events, screen
 * state, and the destinations they name. Navigate carries a LearnDestination, and ShowCourseMenu
 * pairs a dialog identifier with the course that menu acts on.
 */
package unnamed

import ir.pririvik.framework.ui.ErrorModel
import ir.pririvik.framework.ui.UiText
import ir.pririvik.learn.domain.model.course.CourseModel
import ir.pririvik.learn.domain.model.teacher.TeacherModel
import ir.pririvik.learn.presentation.R
import java.util.UUID

/** One-off events of the teacher details screen. */
sealed class TeacherDetailsUiEvent {
    object Loaded : TeacherDetailsUiEvent()
    data class ShowTitle(val title: UiText) : TeacherDetailsUiEvent()
    data class ShowError(val uiText: UiText) : TeacherDetailsUiEvent()
    object Unauthorized : TeacherDetailsUiEvent()
    data class Navigate(val destination: LearnDestination) : TeacherDetailsUiEvent()
    data class ShowCourseMenu(val dialogIdentifier: String, val course: CourseModel) : TeacherDetailsUiEvent()
    object CourseStorageUpdated : TeacherDetailsUiEvent()
}

/**
 * Starts with the nil UUID as teacherId and no teacher model until one is loaded.
 */
data class TeacherDetailsState(
    val isLoading: Boolean = false,
    val loadingMessage: UiText = UiText.StringResource(R.string.wait_message),
    val errorModel: ErrorModel = ErrorModel(),
    val teacherId: UUID = defaultUuid(),
    val teacherModel: TeacherModel? = null,
)

/** Destinations the teacher details screen names. */
sealed class LearnDestination {
    /**
     * Course ids are passed as strings here, and courseTitle may be null.
     */
    data class CourseSections(val courseId: String, val courseTitle: String?) : LearnDestination()
    data class CourseLessons(val courseId: String, val courseTitle: String?) : LearnDestination()
    data class CourseDetails(val courseId: String) : LearnDestination()
}

/** The attended courses screen's state. */
data class ScreenState(
    val isLoading: Boolean = false,
    val message: UiText = UiText.StringResource(R.string.wait_message),
    val errorModel: ErrorModel = ErrorModel(),
    val courses: List<CourseModel>? = null,
)
