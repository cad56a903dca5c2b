// Dagger-style factory for the binding DaggerAppComponent names (provideConfigurationsDataStore).
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Binds ConfigurationsDataStore on top of AppDataStore, the type
 * ProvideAuthenticationDataStoreFactory also consumes.
 */
public final class ProvideConfigurationsDataStoreFactory implements Factory<ConfigurationsDataStore> {
    private final Provider<AppDataStore> appDataStoreProvider;

    public ProvideConfigurationsDataStoreFactory(Provider<AppDataStore> appDataStoreProvider) {
        this.appDataStoreProvider = appDataStoreProvider;
    }

    @Override
    public ConfigurationsDataStore get() {
        // The AppDataStore is obtained at each get() call and passed through unchanged.
        return provideConfigurationsDataStore(appDataStoreProvider.get());
    }

    public static ProvideConfigurationsDataStoreFactory create(Provider<AppDataStore> appDataStoreProvider) {
        return new ProvideConfigurationsDataStoreFactory(appDataStoreProvider);
    }

    /**
     * Delegates to AppModule.provideConfigurationsDataStore;
     * ProvideConfigurationsRepositoryFactory later combines this type with ConfigurationsApi.
     */
    public static ConfigurationsDataStore provideConfigurationsDataStore(AppDataStore appDataStore) {
        return AppModule.INSTANCE.provideConfigurationsDataStore(appDataStore);
    }
}
