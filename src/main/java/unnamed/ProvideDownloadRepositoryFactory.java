// Dagger-style factory for the binding DaggerAppComponent names (provideDownloadRepository).
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Binds DownloadRepository to DownloadRepositoryImpl over DownloadDetailDao, completing the chain
 * from database to DAO to repository.
 */
public final class ProvideDownloadRepositoryFactory implements Factory<DownloadRepository> {
    private final Provider<DownloadDetailDao> daoProvider;

    public ProvideDownloadRepositoryFactory(Provider<DownloadDetailDao> daoProvider) {
        this.daoProvider = daoProvider;
    }

    @Override
    public DownloadRepository get() {
        // The DAO is resolved from its provider at each get().
        return provideDownloadRepository(daoProvider.get());
    }

    public static ProvideDownloadRepositoryFactory create(Provider<DownloadDetailDao> daoProvider) {
        return new ProvideDownloadRepositoryFactory(daoProvider);
    }

    /**
     * Constructs a new DownloadRepositoryImpl on every call, with the DAO as its only dependency.
     */
    public static DownloadRepository provideDownloadRepository(DownloadDetailDao dao) {
        return new DownloadRepositoryImpl(dao);
    }
}
