/*
 * Immutable state for a course's lesson list screen, holding the loading flag and message, error,
 * course and section identity, and the lessons.
 */
package unnamed

import ir.pririvik.framework.ui.ErrorModel
import ir.pririvik.framework.ui.UiText
import ir.pririvik.learn.presentation.R
import ir.pririvik.learn.domain.model.lesson.LessonModel
import java.util.UUID

/**
 * lessons and sectionId default to null, so "not yet set" stays distinct from an empty list or a
 * section.
 */
data class LessonsState(
    val isLoading: Boolean = false,
    val loadingMessage: UiText = UiText.StringResource(R.string.fetching_course_lessons_message),
    val error: ErrorModel = ErrorModel(),
    val courseId: UUID = defaultUuid(),
    val courseTitle: String = "",
    val sectionId: UUID? = null,
    val sectionTitle: String = "",
    val lessons: List<LessonModel>? = null
)
