// Dagger-style factory for the binding DaggerAppComponent names (provideRefreshAuthenticationApi).
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces an AuthenticationRepository, despite the Api in the class name. It delegates to
 * AuthModule.INSTANCE.createAuthRepository with an AuthenticationApi and an
 * AuthenticationDataStore.
 */
public final class ProvideRefreshAuthenticationApiFactory implements Factory<AuthenticationRepository> {
    /**
     * Provider of the AuthenticationApi. In this document,
     * ProvideRefreshAuthenticationServiceFactory is the factory typed to produce that API.
     */
    private final Provider<AuthenticationApi> authenticationServiceProvider;
    private final Provider<AuthenticationDataStore> authenticationDataStoreProvider;

    public ProvideRefreshAuthenticationApiFactory(Provider<AuthenticationApi> authenticationServiceProvider, Provider<AuthenticationDataStore> authenticationDataStoreProvider) {
        this.authenticationServiceProvider = authenticationServiceProvider;
        this.authenticationDataStoreProvider = authenticationDataStoreProvider;
    }

    /**
     * Resolves the API provider before the data-store provider on each call, then hands both to
     * AuthModule.
     */
    @Override
    public AuthenticationRepository get() {
        return provideRefreshAuthenticationApi(authenticationServiceProvider.get(), authenticationDataStoreProvider.get());
    }

    public static ProvideRefreshAuthenticationApiFactory create(Provider<AuthenticationApi> authenticationServiceProvider, Provider<AuthenticationDataStore> authenticationDataStoreProvider) {
        return new ProvideRefreshAuthenticationApiFactory(authenticationServiceProvider, authenticationDataStoreProvider);
    }

    /**
     * Only forwards its arguments, so how the repository is built, and whether one is reused, is
     * decided inside AuthModule.
     */
    public static AuthenticationRepository provideRefreshAuthenticationApi(AuthenticationApi authenticationService, AuthenticationDataStore authenticationDataStore) {
        return AuthModule.INSTANCE.createAuthRepository(authenticationService, authenticationDataStore);
    }
}
