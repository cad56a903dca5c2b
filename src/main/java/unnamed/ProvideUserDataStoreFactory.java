// Dagger-style factory for the binding DaggerAppComponent names (provideUserDataStore).
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces a CourseRepository from a FileEntryDao and an AttendanceApi.
 */
public final class ProvideUserDataStoreFactory implements Factory<CourseRepository> {
    private final Provider<FileEntryDao> daoProvider;
    private final Provider<AttendanceApi> apiProvider;

    public ProvideUserDataStoreFactory(Provider<FileEntryDao> daoProvider, Provider<AttendanceApi> apiProvider) {
        this.daoProvider = daoProvider;
        this.apiProvider = apiProvider;
    }

    /**
     * Resolves the DAO before the API on every call and creates a new repository each time.
     */
    @Override
    public CourseRepository get() {
        return provideUserDataStore(daoProvider.get(), apiProvider.get());
    }

    public static ProvideUserDataStoreFactory create(Provider<FileEntryDao> daoProvider, Provider<AttendanceApi> apiProvider) {
        return new ProvideUserDataStoreFactory(daoProvider, apiProvider);
    }

    /**
     * Takes the DAO first and the API second. The repository built here is the course input that
     * seven use cases in the learn bundle sit on.
     */
    public static CourseRepository provideUserDataStore(FileEntryDao dao, AttendanceApi api) {
        return new CourseRepository(dao, api);
    }
}
