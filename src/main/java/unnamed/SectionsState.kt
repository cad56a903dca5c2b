/*
 * Sections screen state: the course, a loading flag and its message, any error, and the loaded
 * sections. It starts with the nil UUID and an empty list.
 */
package unnamed

import ir.pririvik.framework.ui.ErrorModel
import ir.pririvik.framework.ui.UiText
import ir.pririvik.learn.presentation.R
import ir.pririvik.learn.domain.model.course.SectionModel
import java.util.UUID

data class SectionsState(
    val courseId: UUID = defaultUuid(),
    val isLoading: Boolean = false,
    val loadingMessage: UiText = UiText.StringResource(R.string.fetching_course_lessons_message),
    val error: ErrorModel = ErrorModel(),
    val sections: List<SectionModel> = emptyList(),
)
