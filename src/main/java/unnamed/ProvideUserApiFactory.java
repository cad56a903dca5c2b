// Dagger-style factory for the binding DaggerAppComponent names (provideUserApi).
package unnamed;

import ir.pririvik.learn.data.local.AppDatabase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Exposes the database's courseDao() as the FileEntryDao binding, which the lesson, teacher and
 * course repository factories in this document take as input.
 */
public final class ProvideUserApiFactory implements Factory<FileEntryDao> {
    private final Provider<AppDatabase> appDatabaseProvider;

    public ProvideUserApiFactory(Provider<AppDatabase> appDatabaseProvider) {
        this.appDatabaseProvider = appDatabaseProvider;
    }

    /**
     * Resolves the database provider on every call. The returned DAO is whatever courseDao() gives
     * back, and no state is kept here.
     */
    @Override
    public FileEntryDao get() {
        return provideUserApi(appDatabaseProvider.get());
    }

    public static ProvideUserApiFactory create(Provider<AppDatabase> appDatabaseProvider) {
        return new ProvideUserApiFactory(appDatabaseProvider);
    }

    /**
     * The declared type is FileEntryDao, so courseDao() must return that type or a subtype for
     * this to compile.
     */
    public static FileEntryDao provideUserApi(AppDatabase appDatabase) {
        return appDatabase.courseDao();
    }
}
