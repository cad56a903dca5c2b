/*
 * The suspend call forwards its arguments unchanged to getSectionLessons and returns that result.
 */
package unnamed

import java.util.UUID

class LessonRepositoryWrapper(private val repository: LessonRepository) {
    suspend fun fetchLesson(locale: String, programId: UUID, lessonId: UUID) = repository.getSectionLessons(locale,
            programId,
            lessonId)

}
