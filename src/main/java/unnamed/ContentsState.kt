/*
 * Holds everything the lesson contents screen draws: the lesson and its id, the content rows, two
 * loading flags and two error forms. showLoading merges the flags into one switch.
 */
package unnamed

import ir.pririvik.framework.ui.ErrorModel
import ir.pririvik.framework.ui.UiText
import ir.pririvik.learn.domain.model.lesson.LessonModel
import java.util.UUID

/** State of the lesson contents screen. */
data class ContentsState(
    val lesson: LessonModel? = null,
    val lessonId: UUID? = null,
    val detectAction: Boolean = true,
    val list: List<ContentItem> = emptyList(),
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val errorModel: ErrorModel = ErrorModel(),
    val error: UiText? = null,
) {
    /**
     * True while either flag is set; only both false hides the indicator.
     */
    val showLoading get() = isLoading || isRefreshing
    /**
     * Always null, whatever the state holds.
     */
    val loadingMessage: UiText? get() = null
}
