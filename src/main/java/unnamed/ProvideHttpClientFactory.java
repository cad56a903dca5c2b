// Dagger-style factory for the binding DaggerAppComponent names (provideHttpClient).
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Assembles the OkHttpClient from four pieces: a base client from AuthModule.createHttpClient
 * built with the connectivity interceptor and DNS selector, with authentication layered on top.
 */
public final class ProvideHttpClientFactory implements Factory<OkHttpClient> {
    private final Provider<TokenAuthenticator> tokenAuthenticatorProvider;
    private final Provider<AuthenticationInterceptor> authenticationInterceptorProvider;
    private final Provider<NetworkConnectionCheckerInterceptor> networkConnectionCheckerInterceptorProvider;
    private final Provider<DnsSelector> dnsSelectorProvider;

    /**
     * Parameters run token authenticator, authentication interceptor, connectivity interceptor,
     * DNS selector; the static create and provideHttpClient take the same order.
     */
    public ProvideHttpClientFactory(Provider<TokenAuthenticator> tokenAuthenticatorProvider, Provider<AuthenticationInterceptor> authenticationInterceptorProvider, Provider<NetworkConnectionCheckerInterceptor> networkConnectionCheckerInterceptorProvider, Provider<DnsSelector> dnsSelectorProvider) {
        this.tokenAuthenticatorProvider = tokenAuthenticatorProvider;
        this.authenticationInterceptorProvider = authenticationInterceptorProvider;
        this.networkConnectionCheckerInterceptorProvider = networkConnectionCheckerInterceptorProvider;
        this.dnsSelectorProvider = dnsSelectorProvider;
    }

    @Override
    public OkHttpClient get() {
        // All four providers are resolved on every get(), and provideHttpClient ends in build(),
        // so a new client is produced each time this factory is asked.
        return provideHttpClient(tokenAuthenticatorProvider.get(), authenticationInterceptorProvider.get(), networkConnectionCheckerInterceptorProvider.get(), dnsSelectorProvider.get());
    }

    public static ProvideHttpClientFactory create(Provider<TokenAuthenticator> tokenAuthenticatorProvider, Provider<AuthenticationInterceptor> authenticationInterceptorProvider, Provider<NetworkConnectionCheckerInterceptor> networkConnectionCheckerInterceptorProvider, Provider<DnsSelector> dnsSelectorProvider) {
        return new ProvideHttpClientFactory(tokenAuthenticatorProvider, authenticationInterceptorProvider, networkConnectionCheckerInterceptorProvider, dnsSelectorProvider);
    }

    public static OkHttpClient provideHttpClient(TokenAuthenticator tokenAuthenticator, AuthenticationInterceptor authenticationInterceptor, NetworkConnectionCheckerInterceptor networkConnectionCheckerInterceptor, DnsSelector dnsSelector) {
        // newBuilder copies the base client's settings and shares its connection pool and
        // dispatcher; addInterceptor appends the authentication interceptor after any application
        // interceptors already set, and authenticator replaces any set earlier, so OkHttp consults
        // the token authenticator when a response comes back 401.
        return AuthModule.INSTANCE.createHttpClient(networkConnectionCheckerInterceptor, dnsSelector).newBuilder().addInterceptor(authenticationInterceptor).authenticator(tokenAuthenticator).build();
    }
}
