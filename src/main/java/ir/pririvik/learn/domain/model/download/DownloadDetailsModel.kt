/*
 * Mutable record tying a download's ids to its course, lesson and content, plus its URL,
 * last-modified date, storage type and checksum.
 */
package ir.pririvik.learn.domain.model.download

import ir.pririvik.framework.storage.StorageType
import java.util.Date
import java.util.UUID

/**
 * Only id and downloadId are non-null.
 */
data class DownloadDetailsModel(
    var id: Int,
    var downloadId: Long,
    var courseId: UUID?,
    var lessonId: UUID?,
    var contentId: UUID?,
    var courseTitle: String?,
    var lessonTitle: String?,
    var downloadUrl: String?,
    var contentLastModifiedDate: Date?,
    var storageType: StorageType?,
    var checksum: String?
)
