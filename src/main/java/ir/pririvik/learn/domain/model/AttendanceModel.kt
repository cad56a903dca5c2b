/*
 * Attendance record of a student in a course, with device ids. The no-argument constructor fills
 * defaults and stamps both dates with the current time as Date.toString text.
 */
package ir.pririvik.learn.domain.model

import java.util.Date
import java.util.UUID
import unnamed.defaultUuid
import androidx.annotation.Keep

@Keep
data class AttendanceModel(
    val id: UUID,
    val studentId: UUID,
    val courseId: UUID,
    val creationDate: String,
    val lastModifiedDate: String,
    val courseTitle: String,
    val playableDevicesCount: Int,
    val deviceIds: List<UUID>
) {
    constructor() : this(
        defaultUuid(),
        defaultUuid(),
        defaultUuid(),
        Date().toString(),
        Date().toString(),
        "",
        0,
        emptyList()
    )
}
