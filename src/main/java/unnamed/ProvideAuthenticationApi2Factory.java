// Dagger-style factory for the binding DaggerAppComponent names (provideAuthenticationApi2).
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Binds TokenAuthenticator, built from AuthenticationRepository; ProvideHttpClientFactory installs
 * an authenticator of this type on the OkHttp client.
 */
public final class ProvideAuthenticationApi2Factory implements Factory<TokenAuthenticator> {
    private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

    public ProvideAuthenticationApi2Factory(Provider<AuthenticationRepository> authenticationRepositoryProvider) {
        this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    }

    @Override
    public TokenAuthenticator get() {
        // The repository comes from its provider at call time, so any reuse of it is decided by
        // that provider, not this class.
        return provideAuthenticationApi2(authenticationRepositoryProvider.get());
    }

    public static ProvideAuthenticationApi2Factory create(Provider<AuthenticationRepository> authenticationRepositoryProvider) {
        return new ProvideAuthenticationApi2Factory(authenticationRepositoryProvider);
    }

    /**
     * Builds the authenticator through AuthModule.createAuthUseCase, passing the repository
     * unchanged.
     */
    public static TokenAuthenticator provideAuthenticationApi2(AuthenticationRepository authenticationRepository) {
        return AuthModule.INSTANCE.createAuthUseCase(authenticationRepository);
    }
}
