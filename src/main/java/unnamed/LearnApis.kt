/*
 * Retrofit declares the HTTP GET calls for teachers and lessons. Each suspend method sends the
 * device key in a DeviceKey header and returns the parsed reply body.
 */
package unnamed

import ir.pririvik.learn.domain.model.CollectionResultModel
import ir.pririvik.learn.domain.model.lesson.LessonModel
import ir.pririvik.learn.domain.model.teacher.TeacherModel
import java.util.UUID
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface TeacherApi {

    /**
     * The device key is nullable here, so the teacher list can be asked for without it. Retrofit
     * leaves out a header whose value is null.
     */
    @GET("/api/Teacher")
    suspend fun getTeachers(
        @Header("DeviceKey") deviceKey: String?,
    ): CollectionResultModel<TeacherModel>

    @GET("/api/Teacher/{teacherId}")
    suspend fun getTeacher(
        @Header("DeviceKey") deviceKey: String,
        @Path("teacherId") teacherId: UUID,
    ): TeacherModel
}

interface LessonApi {

    /**
     * A null sectionId drops the query parameter. LessonRepository passes null for a whole course
     * and an id for one section.
     */
    @GET("/api/Course/{courseId}/Lessons")
    suspend fun getLessons(
        @Header("DeviceKey") deviceKey: String,
        @Path("courseId") courseId: UUID,
        @Query("sectionId") sectionId: UUID?,
    ): List<LessonModel>

    @GET("/api/Lesson/{lessonId}")
    suspend fun getLesson(
        @Header("DeviceKey") deviceKey: String,
        @Path("lessonId") lessonId: UUID,
    ): LessonModel
}
