package ir.pririvik.learn.domain.model.teacher

import ir.pririvik.learn.domain.model.course.CourseModel
import unnamed.ConstantsAnnotation
import unnamed.DnsPrefs
import java.util.UUID

@ConstantsAnnotation
data class TeacherModel(
    val id: UUID,
    val name: String,
    val about: String,
    val courses: List<CourseModel>?,
    val communicationWays: List<CommunicationWayModel>?
) {
    /**
     * Blank name and about, with empty non-null lists, so reading courses or communicationWays
     * yields nothing rather than null.
     */
    constructor() : this(DnsPrefs.b(), "", "", listOf(), listOf())
}
