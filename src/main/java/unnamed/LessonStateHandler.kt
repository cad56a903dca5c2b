package unnamed

import ir.pririvik.framework.ui.UiText

import ir.pririvik.learn.domain.model.lesson.LessonModel

interface LessonStateHandler : AnalyticsTracker {
    /**
     * emptySectionsAccordingToRemote defaults to null, so callers may leave it out.
     */
    suspend fun determineExactAction(model: LessonModel, action: String, emptySectionsAccordingToRemote: List<Int>? = null): Pair<Boolean, UiText?>
    fun updateState(enable: Boolean, text: UiText? = null)
}
