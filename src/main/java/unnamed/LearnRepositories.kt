/*
 * Repositories fetch home, course, teacher and lesson data through Retrofit APIs, and every API
 * call runs inside call(), so failures surface as HttpErrorException or NetworkException. Course
 * lists found in the replies are handed to the base class's fill helpers together with a storage
 * type. CourseRepository also writes a course's chosen storage type into the file-entry DAO.
 * LessonRepository instead passes each fetched lesson through withContentsOnDevice.
 */
package unnamed

import ir.pririvik.framework.storage.StorageType
import ir.pririvik.learn.domain.model.CollectionResultModel
import ir.pririvik.learn.domain.model.homePage.HomePageModel
import ir.pririvik.learn.domain.model.teacher.TeacherModel
import java.io.IOException
import java.util.UUID
import retrofit2.HttpException

class HomeRepository(dao: FileEntryDao, private val homeApi: HomeApi) : BaseCourseRepositoryImpl(dao) {
    suspend fun getHomePageData(deviceKey: String, appVersion: String, clientName: String, defaultStorageType: StorageType): HomePageModel {
        // The API takes clientName before appVersion, the reverse of this method's parameter
        // order.
        val segments = call { homeApi.getHome(deviceKey, clientName, appVersion) }.segments.map { it.toModel() }
        // Segments whose course list is null are skipped.
        segments.forEach { segment -> segment.courses?.let { fillNestedCourseModelsStorageType(it, defaultStorageType) } }
        return HomePageModel(segments)
    }
}

class CourseRepository(dao: FileEntryDao, private val api: AttendanceApi) : BaseCourseRepositoryImpl(dao) {
    suspend fun getCourses(deviceKey: String) = call { api.getCourses(deviceKey) }

    suspend fun getPurchasedCourses(deviceKey: String, storageType: StorageType) =
        fillNestedCourseModelsStorageType(call { api.getPurchasedCourses(deviceKey) }, storageType)

    suspend fun getCourseDetails(deviceKey: String, id: UUID, defaultStorage: StorageType) =
        fillNestedCourseDetailsModelStorageType(call { api.getCourse(deviceKey, id) }, defaultStorage)

    suspend fun getCourseDevices(courseId: UUID) = call { api.getCourseAttendanceDevices(courseId) }

    suspend fun addDeviceToAttendance(deviceKey: String, courseId: UUID) = call { api.addAttendanceDevice(deviceKey, courseId) }

    suspend fun addFreeCourseAttendance(deviceKey: String, courseId: UUID) = call { api.addAttendance(deviceKey, courseId) }

    suspend fun updateCourseStorageType(courseId: UUID, storageType: StorageType) {
        // Deleting first means the insert never meets an existing row for this course, so the new
        // storage type replaces the old one.
        dao.deleteById(courseId)
        dao.insertAll(listOf(FileEntry(courseId, storageType)))
    }
}

class TeacherRepository(dao: FileEntryDao, private val teacherApi: TeacherApi) : BaseCourseRepositoryImpl(dao) {
    suspend fun getTeachers(deviceKey: String?, storageType: StorageType?): CollectionResultModel<TeacherModel> {
        val result = call { teacherApi.getTeachers(deviceKey) }
        // A null storageType leaves every teacher's courses as the server returned them.
        if (storageType != null) result.items.forEach { teacher -> teacher.courses?.let { fillNestedCourseModelsStorageType(it, storageType) } }
        return result
    }

    suspend fun getTeacherDetails(deviceKey: String, teacherId: UUID, defaultStorage: StorageType): TeacherModel {
        val teacher = call { teacherApi.getTeacher(deviceKey, teacherId) }
        teacher.courses?.let { fillNestedCourseModelsStorageType(it, defaultStorage) }
        return teacher
    }
}

class LessonRepository(private val dao: FileEntryDao, private val lessonApi: LessonApi) {
    /**
     * Passing null as sectionId asks for the lessons of the whole course.
     */
    suspend fun getCourseLessons(deviceKey: String, courseId: UUID) = call { lessonApi.getLessons(deviceKey, courseId, null) }

    suspend fun getSectionLessons(deviceKey: String, courseId: UUID, sectionId: UUID) = call { lessonApi.getLessons(deviceKey, courseId, sectionId) }

    suspend fun getLesson(deviceKey: String, lessonId: UUID) = call { lessonApi.getLesson(deviceKey, lessonId) }.withContentsOnDevice(dao)
}

/** HTTP failures reach the view models as HttpErrorException, other I/O failures as NetworkException. */
internal suspend fun <T> call(block: suspend () -> T): T = try {
    block()
} catch (e: HttpException) {
    // Retrofit's HttpException carries the reply status: a 404 reply, for example, becomes
    // HttpErrorException(404), with the original exception as its cause.
    throw HttpErrorException(e.code(), e)
} catch (e: NetworkException) {
    // NetworkException is itself an IOException, so it is rethrown unchanged here before the next
    // branch could wrap it a second time. NoConnectivityException from the interceptor passes
    // through this way.
    throw e
} catch (e: IOException) {
    // Any other IOException, such as a socket timeout, is wrapped as NetworkException. Exceptions
    // that are not IOExceptions escape unchanged.
    throw NetworkException(e)
}
