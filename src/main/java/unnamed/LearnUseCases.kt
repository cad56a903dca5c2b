/*
 * Bundles the learning feature's use cases into one immutable value that a caller can receive as a
 * single dependency. Its fields cover courses, lessons, teachers, attendance and downloads. Some
 * fields are typed as wrappers or loaders, such as getSectionLessons as a LessonRepositoryWrapper.
 * As a data class, it compares equal field by field, and copy replaces single use cases while
 * keeping the rest.
 */
package unnamed

data class LearnUseCases(
    val addDeviceToAttendance: AddDeviceToAttendanceUseCase,
    val addFreeCourseAttendance: AddFreeCourseAttendanceUseCase,
    val getCourseDetails: GetCourseDetailsUseCase,
    val getCourseDevices: GetCourseDevicesUseCase,
    val getCourseLessons: GetCourseLessonsUseCase,
    val getCourses: CourseUseCase,
    val getHomePageData: GetHomePageDataUseCase,
    val getLesson: GetLessonUseCase,
    val getPurchasedCourses: GetPurchasedCoursesUseCase,
    val getSectionLessons: LessonRepositoryWrapper,
    val getTeacherDetails: GetTeacherDetailsUseCase,
    val getTeachers: TeacherLoader,
    val updateCourseStorageType: UpdateCourseStorageTypeUseCase,
    val getDownloadByContentId: DownloadUseCase,
    val getDownloadByDownloadId: GetDownloadByDownloadIdUseCase,
    val saveDownload: SaveDownloadUseCase,
    val updateDownloadChecksum: UpdateDownloadChecksumUseCase,
    val getAllDownloads: GetAllDownloadsUseCase,
    val deleteDownloadByContentId: DeleteDownloadByContentIdUseCase,
) {
    // Other names the callers use for the same use cases.
    val homePageData get() = getHomePageData
    /**
     * Each alias getter returns the stored field, so both names reach one instance, and the
     * aliases take no part in equals or copy.
     */
    val courseDetails get() = getCourseDetails
    val courseDevices get() = getCourseDevices
    val teacherDetails get() = getTeacherDetails
}
