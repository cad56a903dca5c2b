/*
 * Lists the closed set of events the lessons screen handles, from starting with a course and
 * optional section to clicks and ad requests; being sealed, a when over it can cover every case
 * without an else.
 */
package ir.pririvik.learn.presentation.lessons

import android.content.Context
import android.view.ViewGroup
import ir.pririvik.learn.domain.model.lesson.LessonModel
import java.util.UUID
import unnamed.ActionFunction

sealed class LessonsEvent {
    data class OnStart(val courseId: UUID, val courseTitle: String?, val sectionId: UUID?) : LessonsEvent()
    object Idle : LessonsEvent()
    data class OnAddDevice(val lesson: LessonModel) : LessonsEvent()
    data class OnLessonClick(val lesson: LessonModel) : LessonsEvent()
    /**
     * Both callbacks are nullable, so a caller may request the ad without being told of failure or
     * display.
     */
    data class OnShowLearniaAd(
        val context: Context,
        val adUnitId: UUID,
        val adHolder: ViewGroup,
        val adLayout: Int,
        val onFail: ActionFunction?,
        val onAdShown: ActionFunction?,
    ) : LessonsEvent()
}
