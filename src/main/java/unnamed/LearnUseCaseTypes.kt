/*
 * Use cases wrap single repository calls as invokable objects, so a caller writes useCase(args).
 * Each one forwards its arguments unchanged and returns the repository's result, with no logic of
 * its own. They draw on the home, course, lesson, teacher and download repositories, and failures
 * thrown by a repository pass straight through to the caller.
 */
package unnamed

import ir.pririvik.framework.storage.StorageType
import ir.pririvik.learn.domain.model.download.DownloadDetailsModel
import java.util.UUID

class GetHomePageDataUseCase(private val repository: HomeRepository) {
    /**
     * HomeRepository hands clientName to the API before appVersion, so the argument order differs
     * between these two layers.
     */
    suspend operator fun invoke(deviceKey: String, appVersion: String, clientName: String, defaultStorageType: StorageType) =
        repository.getHomePageData(deviceKey, appVersion, clientName, defaultStorageType)
}

class AddDeviceToAttendanceUseCase(private val repository: CourseRepository) {
    suspend operator fun invoke(deviceKey: String, courseId: UUID) = repository.addDeviceToAttendance(deviceKey, courseId)
}

class AddFreeCourseAttendanceUseCase(private val repository: CourseRepository) {
    suspend operator fun invoke(deviceKey: String, courseId: UUID) = repository.addFreeCourseAttendance(deviceKey, courseId)
}

class GetCourseDetailsUseCase(private val repository: CourseRepository) {
    suspend operator fun invoke(deviceKey: String, id: UUID, defaultStorage: StorageType) = repository.getCourseDetails(deviceKey, id, defaultStorage)
}

/**
 * Takes no device key, unlike the other course calls here.
 */
class GetCourseDevicesUseCase(private val repository: CourseRepository) {
    suspend operator fun invoke(courseId: UUID) = repository.getCourseDevices(courseId)
}

class GetCourseLessonsUseCase(private val repository: LessonRepository) {
    suspend operator fun invoke(deviceKey: String, courseId: UUID) = repository.getCourseLessons(deviceKey, courseId)
}

class GetLessonUseCase(private val repository: LessonRepository) {
    suspend operator fun invoke(deviceKey: String, lessonId: UUID) = repository.getLesson(deviceKey, lessonId)
}

class GetPurchasedCoursesUseCase(private val repository: CourseRepository) {
    suspend operator fun invoke(deviceKey: String, storageType: StorageType) = repository.getPurchasedCourses(deviceKey, storageType)
}

class GetTeacherDetailsUseCase(private val repository: TeacherRepository) {
    suspend operator fun invoke(deviceKey: String, teacherId: UUID, defaultStorage: StorageType) =
        repository.getTeacherDetails(deviceKey, teacherId, defaultStorage)
}

/**
 * Works locally only: the storage type is written to the file-entry DAO, and no network request is
 * made.
 */
class UpdateCourseStorageTypeUseCase(private val repository: CourseRepository) {
    suspend operator fun invoke(courseId: UUID, storageType: StorageType) = repository.updateCourseStorageType(courseId, storageType)
}

/**
 * Looks up by the numeric download id, not by the content UUID that deletion uses.
 */
class GetDownloadByDownloadIdUseCase(private val repository: DownloadRepository) {
    suspend operator fun invoke(downloadId: Long) = repository.findByDownloadId(downloadId)
}

class SaveDownloadUseCase(private val repository: DownloadRepository) {
    suspend operator fun invoke(model: DownloadDetailsModel) = repository.insert(model)
}

class UpdateDownloadChecksumUseCase(private val repository: DownloadRepository) {
    /**
     * Passes the whole model to update, not a checksum alone.
     */
    suspend operator fun invoke(model: DownloadDetailsModel) = repository.update(model)
}

class GetAllDownloadsUseCase(private val repository: DownloadRepository) {
    suspend operator fun invoke() = repository.getAll()
}

class DeleteDownloadByContentIdUseCase(private val repository: DownloadRepository) {
    /**
     * Removes the stored download by its content UUID.
     */
    suspend operator fun invoke(contentId: UUID) = repository.delete(contentId)
}
