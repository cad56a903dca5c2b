package unnamed

import ir.pririvik.framework.storage.StorageType
import ir.pririvik.learn.domain.model.CollectionResultModel
import ir.pririvik.learn.domain.model.homePage.HomePageModel
import ir.pririvik.learn.domain.model.teacher.TeacherModel
import java.util.UUID

class HomeRepository(dao: FileEntryDao, private val homeApi: HomeApi) : BaseCourseRepositoryImpl(dao) {
    suspend fun getHomePageData(deviceKey: String, appVersion: String, clientName: String, defaultStorageType: StorageType): HomePageModel {
        val segments = homeApi.getHome(deviceKey, clientName, appVersion).segments.map { it.toModel() }
        segments.forEach { segment -> segment.courses?.let { fillNestedCourseModelsStorageType(it, defaultStorageType) } }
        return HomePageModel(segments)
    }
}

class CourseRepository(dao: FileEntryDao, private val api: AttendanceApi) : BaseCourseRepositoryImpl(dao) {
    suspend fun getCourses(deviceKey: String) = api.getCourses(deviceKey)

    suspend fun getPurchasedCourses(deviceKey: String, storageType: StorageType) =
        fillNestedCourseModelsStorageType(api.getPurchasedCourses(deviceKey), storageType)

    suspend fun getCourseDetails(deviceKey: String, id: UUID, defaultStorage: StorageType) =
        fillNestedCourseDetailsModelStorageType(api.getCourse(deviceKey, id), defaultStorage)

    suspend fun getCourseDevices(courseId: UUID) = api.getCourseAttendanceDevices(courseId)

    suspend fun addDeviceToAttendance(deviceKey: String, courseId: UUID) = api.addAttendanceDevice(deviceKey, courseId)

    suspend fun addFreeCourseAttendance(deviceKey: String, courseId: UUID) = api.addAttendance(deviceKey, courseId)

    suspend fun updateCourseStorageType(courseId: UUID, storageType: StorageType) {
        dao.deleteById(courseId)
        dao.insertAll(listOf(FileEntry(courseId, storageType)))
    }
}

class TeacherRepository(dao: FileEntryDao, private val teacherApi: TeacherApi) : BaseCourseRepositoryImpl(dao) {
    suspend fun getTeachers(deviceKey: String?, storageType: StorageType?): CollectionResultModel<TeacherModel> {
        val result = teacherApi.getTeachers(deviceKey)
        if (storageType != null) result.items.forEach { teacher -> teacher.courses?.let { fillNestedCourseModelsStorageType(it, storageType) } }
        return result
    }

    suspend fun getTeacherDetails(deviceKey: String, teacherId: UUID, defaultStorage: StorageType): TeacherModel {
        val teacher = teacherApi.getTeacher(deviceKey, teacherId)
        teacher.courses?.let { fillNestedCourseModelsStorageType(it, defaultStorage) }
        return teacher
    }
}

class LessonRepository(private val dao: FileEntryDao, private val lessonApi: LessonApi) {
    suspend fun getCourseLessons(deviceKey: String, courseId: UUID) = lessonApi.getLessons(deviceKey, courseId, null)

    suspend fun getSectionLessons(deviceKey: String, courseId: UUID, sectionId: UUID) = lessonApi.getLessons(deviceKey, courseId, sectionId)

    suspend fun getLesson(deviceKey: String, lessonId: UUID) = lessonApi.getLesson(deviceKey, lessonId).withContentsOnDevice(dao)
}
