// Dagger-style factory for the binding DaggerAppComponent names (provideLearnUseCases).
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * A second LearnUseCases factory with the same five repository inputs as
 * ProvideLearnUseCasesFactory. Its static builder delegates there, so this binding and that one
 * produce bundles wired the same way.
 */
public final class ProvideServiceLearnUseCasesFactory implements Factory<LearnUseCases> {
    /**
     * Providers are held in the same course, home, lesson, teacher, download order used by the
     * other learn factories.
     */
    private final Provider<CourseRepository> courseRepositoryProvider;
    private final Provider<HomeRepository> homeRepositoryProvider;
    private final Provider<LessonRepository> lessonRepositoryProvider;
    private final Provider<TeacherRepository> teacherRepositoryProvider;
    private final Provider<DownloadRepository> downloadRepositoryProvider;

    /**
     * Only stores the five providers. No repository is resolved until get() runs.
     */
    public ProvideServiceLearnUseCasesFactory(Provider<CourseRepository> courseRepositoryProvider, Provider<HomeRepository> homeRepositoryProvider, Provider<LessonRepository> lessonRepositoryProvider, Provider<TeacherRepository> teacherRepositoryProvider, Provider<DownloadRepository> downloadRepositoryProvider) {
        this.courseRepositoryProvider = courseRepositoryProvider;
        this.homeRepositoryProvider = homeRepositoryProvider;
        this.lessonRepositoryProvider = lessonRepositoryProvider;
        this.teacherRepositoryProvider = teacherRepositoryProvider;
        this.downloadRepositoryProvider = downloadRepositoryProvider;
    }

    /**
     * Each call pulls from all five providers and, through the delegate, builds a new bundle of 19
     * use-case objects. Whether bundles share repositories depends on how the providers are
     * scoped.
     */
    @Override
    public LearnUseCases get() {
        return provideLearnUseCases(courseRepositoryProvider.get(), homeRepositoryProvider.get(), lessonRepositoryProvider.get(), teacherRepositoryProvider.get(), downloadRepositoryProvider.get());
    }

    /**
     * Providers must be given in the constructor's order. Because the five types differ, swapping
     * two of them fails to compile rather than wiring the wrong repository.
     */
    public static ProvideServiceLearnUseCasesFactory create(Provider<CourseRepository> courseRepositoryProvider, Provider<HomeRepository> homeRepositoryProvider, Provider<LessonRepository> lessonRepositoryProvider, Provider<TeacherRepository> teacherRepositoryProvider, Provider<DownloadRepository> downloadRepositoryProvider) {
        return new ProvideServiceLearnUseCasesFactory(courseRepositoryProvider, homeRepositoryProvider, lessonRepositoryProvider, teacherRepositoryProvider, downloadRepositoryProvider);
    }

    /**
     * Forwards all five repositories unchanged. Changing which use cases the bundle holds is done
     * in ProvideLearnUseCasesFactory.provideLearnUseCases, and that change also reaches this
     * binding and the ViewModel one.
     */
    public static LearnUseCases provideLearnUseCases(CourseRepository courseRepository, HomeRepository homeRepository, LessonRepository lessonRepository, TeacherRepository teacherRepository, DownloadRepository downloadRepository) {
        return ProvideLearnUseCasesFactory.provideLearnUseCases(courseRepository, homeRepository, lessonRepository, teacherRepository, downloadRepository);
    }
}
