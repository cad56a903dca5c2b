// Dagger-style factory for the binding DaggerAppComponent names (provideLessonRepository).
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies a LessonRepository built over the local FileEntryDao and the remote LessonApi.
 */
public final class ProvideLessonRepositoryFactory implements Factory<LessonRepository> {
    private final Provider<FileEntryDao> daoProvider;
    private final Provider<LessonApi> lessonApiProvider;

    public ProvideLessonRepositoryFactory(Provider<FileEntryDao> daoProvider, Provider<LessonApi> lessonApiProvider) {
        this.daoProvider = daoProvider;
        this.lessonApiProvider = lessonApiProvider;
    }

    /**
     * Resolves both providers on every call and returns a new repository. No instance is kept in
     * this factory.
     */
    @Override
    public LessonRepository get() {
        return provideLessonRepository(daoProvider.get(), lessonApiProvider.get());
    }

    public static ProvideLessonRepositoryFactory create(Provider<FileEntryDao> daoProvider, Provider<LessonApi> lessonApiProvider) {
        return new ProvideLessonRepositoryFactory(daoProvider, lessonApiProvider);
    }

    /**
     * Takes the DAO first and the API second, matching the LessonRepository constructor.
     * ProvideTeacherRepositoryFactory builds its repository the same way.
     */
    public static LessonRepository provideLessonRepository(FileEntryDao dao, LessonApi lessonApi) {
        return new LessonRepository(dao, lessonApi);
    }
}
