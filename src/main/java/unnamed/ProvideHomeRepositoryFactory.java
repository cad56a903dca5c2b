// Dagger-style factory for the binding DaggerAppComponent names (provideHomeRepository).
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Binds HomeRepository, pairing a FileEntryDao with a HomeApi, the type ProvideHomeApiFactory
 * builds.
 */
public final class ProvideHomeRepositoryFactory implements Factory<HomeRepository> {
    private final Provider<FileEntryDao> daoProvider;
    private final Provider<HomeApi> homeApiProvider;

    public ProvideHomeRepositoryFactory(Provider<FileEntryDao> daoProvider, Provider<HomeApi> homeApiProvider) {
        this.daoProvider = daoProvider;
        this.homeApiProvider = homeApiProvider;
    }

    @Override
    public HomeRepository get() {
        // Resolves the DAO first and the API second on each get(), matching the constructor's
        // parameter order.
        return provideHomeRepository(daoProvider.get(), homeApiProvider.get());
    }

    public static ProvideHomeRepositoryFactory create(Provider<FileEntryDao> daoProvider, Provider<HomeApi> homeApiProvider) {
        return new ProvideHomeRepositoryFactory(daoProvider, homeApiProvider);
    }

    /**
     * No interface is bound here: the concrete HomeRepository is both the bound type and the
     * instance returned.
     */
    public static HomeRepository provideHomeRepository(FileEntryDao dao, HomeApi homeApi) {
        return new HomeRepository(dao, homeApi);
    }
}
