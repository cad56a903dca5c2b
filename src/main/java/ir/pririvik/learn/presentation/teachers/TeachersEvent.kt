/*
 * Defines the user actions the teachers screen reports to its view model's onEvent handler.
 */
package ir.pririvik.learn.presentation.teachers

import ir.pririvik.learn.domain.model.teacher.TeacherModel

sealed class TeachersEvent {
    object Reload : TeachersEvent()
    object Refresh : TeachersEvent()
    data class OnTeacherClick(val teacher: TeacherModel) : TeachersEvent()
}
