// Dagger-style factory for the binding DaggerAppComponent names (provideDownloadDao).
package unnamed;

import ir.pririvik.learn.data.local.AppDatabase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Binds DownloadDetailDao by reading it from an AppDatabase, the type ProvideAppDatabaseFactory
 * produces.
 */
public final class ProvideDownloadDaoFactory implements Factory<DownloadDetailDao> {
    private final Provider<AppDatabase> databaseProvider;

    public ProvideDownloadDaoFactory(Provider<AppDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public DownloadDetailDao get() {
        // The database is resolved on each get(); which DAO instance comes back depends on
        // AppDatabase.downloadDao.
        return provideDownloadDao(databaseProvider.get());
    }

    public static ProvideDownloadDaoFactory create(Provider<AppDatabase> databaseProvider) {
        return new ProvideDownloadDaoFactory(databaseProvider);
    }

    /**
     * Only calls downloadDao on the given database; ProvideDownloadRepositoryFactory wraps a DAO
     * of this type in DownloadRepositoryImpl.
     */
    public static DownloadDetailDao provideDownloadDao(AppDatabase database) {
        return database.downloadDao();
    }
}
