/*
 * Retrofit suspend endpoints for reading courses and posting attendance. Every call except the
 * course-devices lookup sends the caller's key in a DeviceKey header. Course lists and a single
 * course detail are read with GET. A device key or a scanned QR value is posted as a bare UUID
 * request body.
 */
package unnamed

import java.util.UUID
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface AttendanceApi {

    @GET("/api/Course")
    suspend fun getCourses(
        @Header("DeviceKey") deviceKey: String,
    ): List<Course>

    @GET("/api/Course/Purchased")
    suspend fun getPurchasedCourses(
        @Header("DeviceKey") deviceKey: String,
    ): List<Course>

    @GET("/api/Course/{courseId}")
    suspend fun getCourse(
        @Header("DeviceKey") deviceKey: String,
        @Path("courseId") courseId: UUID,
    ): CourseDetail

    @GET("/api/Device/CourseAttendanceDevices/{courseId}")
    suspend fun getCourseAttendanceDevices(
        @Path("courseId") courseId: UUID,
    ): List<AttendanceDevice>

    @POST("/api/Attendance/AddDevice")
    suspend fun addAttendanceDevice(
        @Header("DeviceKey") deviceKey: String,
        @Body attendanceDeviceKey: UUID,
    )

    @POST("/api/Attendance/Add")
    suspend fun addAttendance(
        @Header("DeviceKey") deviceKey: String,
        @Body qrCodeValue: UUID,
    )

}
