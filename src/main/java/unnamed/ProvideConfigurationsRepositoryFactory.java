// Dagger-style factory for the binding DaggerAppComponent names (provideConfigurationsRepository).
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Binds ConfigurationsRepository, joining ConfigurationsApi with ConfigurationsDataStore;
 * ProvideConfigurationsUseCasesFactory wraps a repository of this type.
 */
public final class ProvideConfigurationsRepositoryFactory implements Factory<ConfigurationsRepository> {
    /**
     * Yields ConfigurationsApi, the type ProvideConfigurationsApiFactory produces.
     */
    private final Provider<ConfigurationsApi> configurationsApiProvider;
    /**
     * Yields ConfigurationsDataStore, the type ProvideConfigurationsDataStoreFactory produces from
     * AppDataStore.
     */
    private final Provider<ConfigurationsDataStore> configurationsDataStoreProvider;

    public ProvideConfigurationsRepositoryFactory(Provider<ConfigurationsApi> configurationsApiProvider, Provider<ConfigurationsDataStore> configurationsDataStoreProvider) {
        this.configurationsApiProvider = configurationsApiProvider;
        this.configurationsDataStoreProvider = configurationsDataStoreProvider;
    }

    @Override
    public ConfigurationsRepository get() {
        // Resolves the API before the data store on every get(); both are needed because the
        // module method takes them together.
        return provideConfigurationsRepository(configurationsApiProvider.get(), configurationsDataStoreProvider.get());
    }

    public static ProvideConfigurationsRepositoryFactory create(Provider<ConfigurationsApi> configurationsApiProvider, Provider<ConfigurationsDataStore> configurationsDataStoreProvider) {
        return new ProvideConfigurationsRepositoryFactory(configurationsApiProvider, configurationsDataStoreProvider);
    }

    /**
     * Delegates to AppModule.provideConfigurationsRepository with the API first and the data store
     * second, matching that method's parameter order.
     */
    public static ConfigurationsRepository provideConfigurationsRepository(ConfigurationsApi configurationsApi, ConfigurationsDataStore configurationsDataStore) {
        return AppModule.INSTANCE.provideConfigurationsRepository(configurationsApi, configurationsDataStore);
    }
}
