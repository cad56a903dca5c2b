package unnamed

import ir.pririvik.framework.storage.StorageType
import ir.pririvik.learn.domain.model.content.ContentModel
import ir.pririvik.learn.domain.model.lesson.LessonModel

/**
 * A lesson read from GET /api/Lesson/{id} carries its contents as the server knows them; this gives each content
 * what the device decides: the course's storage (its Course row, the default one stored when it has none yet),
 * no checksum known yet and no cached path.
 */
suspend fun LessonModel.withContentsOnDevice(dao: FileEntryDao, defaultStorage: StorageType = StorageType.INTERNAL): LessonModel {
    val courseId = courseId ?: return this
    dao.insertAll(listOf(CourseStorageEntity(courseId, defaultStorage)))
    val storageType = dao.deleteByIds(arrayOf(courseId)).first().storageType
    fun ContentModel.onDevice() {
        this.storageType = storageType
        persistedChecksum = ""
        path = ""
        parent?.onDevice()
    }
    contents?.forEach { it.onDevice() }
    return this
}
