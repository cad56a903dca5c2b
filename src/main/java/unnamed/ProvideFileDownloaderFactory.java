// Dagger-style factory for the binding DaggerAppComponent names (provideFileDownloader).
package unnamed;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Binds NetworkConnectionCheckerInterceptor, built from a Context; ProvideHttpClientFactory passes
 * an interceptor of this type to AuthModule.createHttpClient.
 */
public final class ProvideFileDownloaderFactory implements Factory<NetworkConnectionCheckerInterceptor> {
    private final Provider<Context> contextProvider;

    public ProvideFileDownloaderFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public NetworkConnectionCheckerInterceptor get() {
        // The Context is resolved on each get() and forwarded unchanged.
        return provideFileDownloader(contextProvider.get());
    }

    public static ProvideFileDownloaderFactory create(Provider<Context> contextProvider) {
        return new ProvideFileDownloaderFactory(contextProvider);
    }

    /**
     * Constructs a new interceptor on every call; the Context is its only input.
     */
    public static NetworkConnectionCheckerInterceptor provideFileDownloader(Context context) {
        return new NetworkConnectionCheckerInterceptor(context);
    }
}
