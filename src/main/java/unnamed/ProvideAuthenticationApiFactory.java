// Dagger-style factory for the binding DaggerAppComponent names (provideAuthenticationApi).
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Binds AuthenticationRepository by combining AuthenticationApi with AuthenticationDataStore;
 * repositories of this type feed ProvideAuthenticationApi2Factory and
 * ProvideAuthenticationUseCasesFactory.
 */
public final class ProvideAuthenticationApiFactory implements Factory<AuthenticationRepository> {
    /**
     * Supplies AuthenticationApi, the type ProvideAuthenticationServiceFactory produces.
     */
    private final Provider<AuthenticationApi> authenticationServiceProvider;
    private final Provider<AuthenticationDataStore> authenticationDataStoreProvider;

    public ProvideAuthenticationApiFactory(Provider<AuthenticationApi> authenticationServiceProvider, Provider<AuthenticationDataStore> authenticationDataStoreProvider) {
        this.authenticationServiceProvider = authenticationServiceProvider;
        this.authenticationDataStoreProvider = authenticationDataStoreProvider;
    }

    @Override
    public AuthenticationRepository get() {
        // Both dependencies are resolved before the call, in field order: the API first, then the
        // data store.
        return provideAuthenticationApi(authenticationServiceProvider.get(), authenticationDataStoreProvider.get());
    }

    public static ProvideAuthenticationApiFactory create(Provider<AuthenticationApi> authenticationServiceProvider, Provider<AuthenticationDataStore> authenticationDataStoreProvider) {
        return new ProvideAuthenticationApiFactory(authenticationServiceProvider, authenticationDataStoreProvider);
    }

    /**
     * Delegates to AuthenticationModule.createAuthenticationRepository with the API first and the
     * data store second.
     */
    public static AuthenticationRepository provideAuthenticationApi(AuthenticationApi authenticationService, AuthenticationDataStore authenticationDataStore) {
        return AuthenticationModule.INSTANCE.createAuthenticationRepository(authenticationService, authenticationDataStore);
    }
}
