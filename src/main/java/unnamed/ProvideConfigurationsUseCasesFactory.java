// Dagger-style factory for the binding DaggerAppComponent names (provideConfigurationsUseCases).
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Binds ConfigurationsUseCases, the last link of the configurations chain: AppDataStore to data
 * store, data store plus API to repository, repository to use cases.
 */
public final class ProvideConfigurationsUseCasesFactory implements Factory<ConfigurationsUseCases> {
    private final Provider<ConfigurationsRepository> configurationsRepositoryProvider;

    public ProvideConfigurationsUseCasesFactory(Provider<ConfigurationsRepository> configurationsRepositoryProvider) {
        this.configurationsRepositoryProvider = configurationsRepositoryProvider;
    }

    @Override
    public ConfigurationsUseCases get() {
        // The repository is taken from its provider on each get(); this class keeps no instance.
        return provideConfigurationsUseCases(configurationsRepositoryProvider.get());
    }

    public static ProvideConfigurationsUseCasesFactory create(Provider<ConfigurationsRepository> configurationsRepositoryProvider) {
        return new ProvideConfigurationsUseCasesFactory(configurationsRepositoryProvider);
    }

    /**
     * Builds the use cases directly with their constructor rather than through AppModule.
     */
    public static ConfigurationsUseCases provideConfigurationsUseCases(ConfigurationsRepository configurationsRepository) {
        return new ConfigurationsUseCases(configurationsRepository);
    }
}
