/*
 * Declares the three inputs the sections screen sends its view model: start with a course,
 * refresh, and section tap.
 */
package ir.pririvik.learn.presentation.sections

import ir.pririvik.learn.domain.model.course.SectionModel
import java.util.UUID

sealed class SectionsEvent {
    object RefreshEvent : SectionsEvent()

    data class OnStart(
        val courseId: UUID,
        val courseTitle: String?
    ) : SectionsEvent()

    data class OnSectionClick(
        val section: SectionModel
    ) : SectionsEvent()
}
