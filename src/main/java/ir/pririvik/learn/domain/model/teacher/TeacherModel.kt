/*
 * Describes a teacher with a name, an about text and optional lists of courses and contact ways.
 */
package ir.pririvik.learn.domain.model.teacher

import ir.pririvik.learn.domain.model.course.CourseModel
import androidx.annotation.Keep
import unnamed.defaultUuid
import java.util.UUID

@Keep
data class TeacherModel(
    val id: UUID,
    val name: String,
    val about: String,
    val courses: List<CourseModel>?,
    val communicationWays: List<CommunicationWayModel>?
) {
    /**
     * Gives empty strings and lists, with the id taken from defaultUuid().
     */
    constructor() : this(defaultUuid(), "", "", listOf(), listOf())
}
