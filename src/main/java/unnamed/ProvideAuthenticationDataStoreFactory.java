// Dagger-style factory for the binding DaggerAppComponent names (provideAuthenticationDataStore).
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;
import org.matomo.sdk.Tracker;

/**
 * Binds AuthenticationDataStore, built from AppDataStore plus a Matomo Tracker; this type feeds
 * both the authentication repository factory and the authentication interceptor factory.
 */
public final class ProvideAuthenticationDataStoreFactory implements Factory<AuthenticationDataStore> {
    private final Provider<AppDataStore> appDataStoreProvider;
    private final Provider<Tracker> trackerProvider;

    public ProvideAuthenticationDataStoreFactory(Provider<AppDataStore> appDataStoreProvider, Provider<Tracker> trackerProvider) {
        this.appDataStoreProvider = appDataStoreProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public AuthenticationDataStore get() {
        // Both providers are queried on every get(), store first and tracker second, before
        // delegating.
        return provideAuthenticationDataStore(appDataStoreProvider.get(), trackerProvider.get());
    }

    public static ProvideAuthenticationDataStoreFactory create(Provider<AppDataStore> appDataStoreProvider, Provider<Tracker> trackerProvider) {
        return new ProvideAuthenticationDataStoreFactory(appDataStoreProvider, trackerProvider);
    }

    /**
     * Delegates to AuthenticationModule.createAuthenticationDataStore; this class adds no logic of
     * its own.
     */
    public static AuthenticationDataStore provideAuthenticationDataStore(AppDataStore appDataStore, Tracker tracker) {
        return AuthenticationModule.INSTANCE.createAuthenticationDataStore(appDataStore, tracker);
    }
}
