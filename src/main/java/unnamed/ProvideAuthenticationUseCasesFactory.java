// Dagger-style factory for the binding DaggerAppComponent names (provideAuthenticationUseCases).
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Binds AuthenticationUseCases, a bundle of six use cases that all wrap one
 * AuthenticationRepository.
 */
public final class ProvideAuthenticationUseCasesFactory implements Factory<AuthenticationUseCases> {
    private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

    public ProvideAuthenticationUseCasesFactory(Provider<AuthenticationRepository> authenticationRepositoryProvider) {
        this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    }

    @Override
    public AuthenticationUseCases get() {
        // The repository is resolved once per get(), so the six use cases built in that call share
        // the same instance.
        return provideAuthenticationUseCases(authenticationRepositoryProvider.get());
    }

    public static ProvideAuthenticationUseCasesFactory create(Provider<AuthenticationRepository> authenticationRepositoryProvider) {
        return new ProvideAuthenticationUseCasesFactory(authenticationRepositoryProvider);
    }

    /**
     * Each use case receives only the repository, and new instances of all six are created on
     * every call of this method.
     */
    public static AuthenticationUseCases provideAuthenticationUseCases(AuthenticationRepository authenticationRepository) {
        return new AuthenticationUseCases(new PasswordLoginUseCase(authenticationRepository), new OtpLoginUseCase(authenticationRepository), new SendOtpUseCase(authenticationRepository), new RefreshTokenLogin(authenticationRepository), new LogoutUseCase(authenticationRepository), new GetIsRefreshTokenValidUseCase(authenticationRepository));
    }
}
