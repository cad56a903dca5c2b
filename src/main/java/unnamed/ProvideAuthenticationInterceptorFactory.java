// Dagger-style factory for the binding DaggerAppComponent names (provideAuthenticationInterceptor).
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Binds AuthenticationInterceptor from the AuthenticationDataStore; ProvideHttpClientFactory
 * appends an interceptor of this type as an application interceptor on the OkHttp client.
 */
public final class ProvideAuthenticationInterceptorFactory implements Factory<AuthenticationInterceptor> {
    private final Provider<AuthenticationDataStore> authenticationDataStoreProvider;

    public ProvideAuthenticationInterceptorFactory(Provider<AuthenticationDataStore> authenticationDataStoreProvider) {
        this.authenticationDataStoreProvider = authenticationDataStoreProvider;
    }

    @Override
    public AuthenticationInterceptor get() {
        // Resolves the data store on each get() and forwards it; this class holds no instance
        // between calls.
        return provideAuthenticationInterceptor(authenticationDataStoreProvider.get());
    }

    public static ProvideAuthenticationInterceptorFactory create(Provider<AuthenticationDataStore> authenticationDataStoreProvider) {
        return new ProvideAuthenticationInterceptorFactory(authenticationDataStoreProvider);
    }

    /**
     * Delegates to AuthenticationModule.createAuthenticationManager, whose result is exposed as
     * AuthenticationInterceptor.
     */
    public static AuthenticationInterceptor provideAuthenticationInterceptor(AuthenticationDataStore authenticationDataStore) {
        return AuthenticationModule.INSTANCE.createAuthenticationManager(authenticationDataStore);
    }
}
