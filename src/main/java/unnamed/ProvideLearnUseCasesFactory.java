// Dagger-style factory for the binding DaggerAppComponent names (provideLearnUseCases).
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies a LearnUseCases bundle from five repository providers.
 * ProvideServiceLearnUseCasesFactory and ProvideViewModelLearnUseCasesFactory both call this
 * class's static builder, so a change to that builder reaches all three bindings.
 */
public final class ProvideLearnUseCasesFactory implements Factory<LearnUseCases> {
    /**
     * There is one provider per repository, and each is read only inside get(), never at
     * construction.
     */
    private final Provider<CourseRepository> courseRepositoryProvider;
    private final Provider<HomeRepository> homeRepositoryProvider;
    private final Provider<LessonRepository> lessonRepositoryProvider;
    private final Provider<TeacherRepository> teacherRepositoryProvider;
    private final Provider<DownloadRepository> downloadRepositoryProvider;

    /**
     * Only stores the providers, so creating this factory builds no repository.
     */
    public ProvideLearnUseCasesFactory(Provider<CourseRepository> courseRepositoryProvider, Provider<HomeRepository> homeRepositoryProvider, Provider<LessonRepository> lessonRepositoryProvider, Provider<TeacherRepository> teacherRepositoryProvider, Provider<DownloadRepository> downloadRepositoryProvider) {
        this.courseRepositoryProvider = courseRepositoryProvider;
        this.homeRepositoryProvider = homeRepositoryProvider;
        this.lessonRepositoryProvider = lessonRepositoryProvider;
        this.teacherRepositoryProvider = teacherRepositoryProvider;
        this.downloadRepositoryProvider = downloadRepositoryProvider;
    }

    /**
     * Calls every provider's get() again on each call, in course, home, lesson, teacher, download
     * order. Whether two LearnUseCases share repository instances therefore depends on how those
     * providers are scoped.
     */
    @Override
    public LearnUseCases get() {
        return provideLearnUseCases(courseRepositoryProvider.get(), homeRepositoryProvider.get(), lessonRepositoryProvider.get(), teacherRepositoryProvider.get(), downloadRepositoryProvider.get());
    }

    /**
     * Static entry point taking the providers in the same order as the constructor.
     */
    public static ProvideLearnUseCasesFactory create(Provider<CourseRepository> courseRepositoryProvider, Provider<HomeRepository> homeRepositoryProvider, Provider<LessonRepository> lessonRepositoryProvider, Provider<TeacherRepository> teacherRepositoryProvider, Provider<DownloadRepository> downloadRepositoryProvider) {
        return new ProvideLearnUseCasesFactory(courseRepositoryProvider, homeRepositoryProvider, lessonRepositoryProvider, teacherRepositoryProvider, downloadRepositoryProvider);
    }

    /**
     * Wraps the repositories in use-case objects and passes them positionally to LearnUseCases, so
     * the order of the arguments here must follow that constructor's parameter list.
     */
    public static LearnUseCases provideLearnUseCases(CourseRepository courseRepository, HomeRepository homeRepository, LessonRepository lessonRepository, TeacherRepository teacherRepository, DownloadRepository downloadRepository) {
        // Builds 19 new objects on every call. Seven sit on the course repository, and three on
        // the lesson repository, including GetCourseLessonsUseCase and LessonRepositoryWrapper.
        // One sits on the home repository, two on the teacher repository and six on the download
        // repository.
        return new LearnUseCases(new AddDeviceToAttendanceUseCase(courseRepository), new AddFreeCourseAttendanceUseCase(courseRepository),
                new GetCourseDetailsUseCase(courseRepository), new GetCourseDevicesUseCase(courseRepository), new GetCourseLessonsUseCase(lessonRepository),
                new CourseUseCase(courseRepository), new GetHomePageDataUseCase(homeRepository), new GetLessonUseCase(lessonRepository),
                new GetPurchasedCoursesUseCase(courseRepository), new LessonRepositoryWrapper(lessonRepository), new GetTeacherDetailsUseCase(teacherRepository),
                new TeacherLoader(teacherRepository), new UpdateCourseStorageTypeUseCase(courseRepository), new DownloadUseCase(downloadRepository),
                new GetDownloadByDownloadIdUseCase(downloadRepository), new SaveDownloadUseCase(downloadRepository), new UpdateDownloadChecksumUseCase(downloadRepository),
                new GetAllDownloadsUseCase(downloadRepository), new DeleteDownloadByContentIdUseCase(downloadRepository));
    }
}
