// Dagger-style factory for the binding DaggerAppComponent names (provideTeacherRepository).
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies a TeacherRepository built over the local FileEntryDao and the remote TeacherApi.
 */
public final class ProvideTeacherRepositoryFactory implements Factory<TeacherRepository> {
    private final Provider<FileEntryDao> daoProvider;
    private final Provider<TeacherApi> teacherApiProvider;

    public ProvideTeacherRepositoryFactory(Provider<FileEntryDao> daoProvider, Provider<TeacherApi> teacherApiProvider) {
        this.daoProvider = daoProvider;
        this.teacherApiProvider = teacherApiProvider;
    }

    /**
     * Resolves the DAO provider before the API provider on every call and returns a new repository
     * each time.
     */
    @Override
    public TeacherRepository get() {
        return provideTeacherRepository(daoProvider.get(), teacherApiProvider.get());
    }

    public static ProvideTeacherRepositoryFactory create(Provider<FileEntryDao> daoProvider, Provider<TeacherApi> teacherApiProvider) {
        return new ProvideTeacherRepositoryFactory(daoProvider, teacherApiProvider);
    }

    /**
     * Takes the DAO first and the API second, matching the TeacherRepository constructor. This
     * repository feeds the two teacher use cases in the learn bundle.
     */
    public static TeacherRepository provideTeacherRepository(FileEntryDao dao, TeacherApi teacherApi) {
        return new TeacherRepository(dao, teacherApi);
    }
}
