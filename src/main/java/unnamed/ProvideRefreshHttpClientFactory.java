// Dagger-style factory for the binding DaggerAppComponent names (provideRefreshHttpClient).
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Produces an OkHttpClient by passing a NetworkConnectionCheckerInterceptor and a DnsSelector to
 * AuthModule.INSTANCE.createHttpClient.
 */
public final class ProvideRefreshHttpClientFactory implements Factory<OkHttpClient> {
    private final Provider<NetworkConnectionCheckerInterceptor> networkConnectionCheckerInterceptorProvider;
    private final Provider<DnsSelector> dnsSelectorProvider;

    public ProvideRefreshHttpClientFactory(Provider<NetworkConnectionCheckerInterceptor> networkConnectionCheckerInterceptorProvider, Provider<DnsSelector> dnsSelectorProvider) {
        this.networkConnectionCheckerInterceptorProvider = networkConnectionCheckerInterceptorProvider;
        this.dnsSelectorProvider = dnsSelectorProvider;
    }

    /**
     * Resolves both providers and calls AuthModule on every call. If AuthModule builds a new
     * client each time, each OkHttpClient carries its own connection pool and dispatcher, so
     * sharing depends on scoping.
     */
    @Override
    public OkHttpClient get() {
        return provideRefreshHttpClient(networkConnectionCheckerInterceptorProvider.get(), dnsSelectorProvider.get());
    }

    /**
     * Static entry point taking the interceptor provider first and the DNS selector provider
     * second, the same order the constructor stores them in.
     */
    public static ProvideRefreshHttpClientFactory create(Provider<NetworkConnectionCheckerInterceptor> networkConnectionCheckerInterceptorProvider, Provider<DnsSelector> dnsSelectorProvider) {
        return new ProvideRefreshHttpClientFactory(networkConnectionCheckerInterceptorProvider, dnsSelectorProvider);
    }

    /**
     * Forwards the interceptor first and the DNS selector second, matching createHttpClient's
     * parameters. Interceptor order and DNS behaviour are set inside AuthModule.
     */
    public static OkHttpClient provideRefreshHttpClient(NetworkConnectionCheckerInterceptor networkConnectionCheckerInterceptor, DnsSelector dnsSelector) {
        return AuthModule.INSTANCE.createHttpClient(networkConnectionCheckerInterceptor, dnsSelector);
    }
}
