/*
 * Converts between the domain download model and the cache entity DownloadDetail, field for field
 * in both directions.
 */
package unnamed

import ir.pririvik.learn.domain.model.download.DownloadDetailsModel

/**
 * Copies the eleven named fields unchanged, with no conversion or defaulting, so a field added to
 * either type must be added here and in the reverse mapper.
 */
fun DownloadDetailsModel.toCacheEntity() = DownloadDetail(
    id = id,
    downloadId = downloadId,
    courseId = courseId,
    lessonId = lessonId,
    contentId = contentId,
    courseTitle = courseTitle,
    lessonTitle = lessonTitle,
    downloadUrl = downloadUrl,
    contentLastModifiedDate = contentLastModifiedDate,
    storageType = storageType,
    checksum = checksum,
)

fun DownloadDetail.toDownloadDetailsModel() = DownloadDetailsModel(
    id = id,
    downloadId = downloadId,
    courseId = courseId,
    lessonId = lessonId,
    contentId = contentId,
    courseTitle = courseTitle,
    lessonTitle = lessonTitle,
    downloadUrl = downloadUrl,
    contentLastModifiedDate = contentLastModifiedDate,
    storageType = storageType,
    checksum = checksum,
)
