// Dagger-style factory for the binding DaggerAppComponent names (provideSectionApi).
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.google.gson.Gson;

/**
 * Produces an AdApi through AdModule.INSTANCE.provideAdApi from a Gson and a
 * NetworkConnectionCheckerInterceptor.
 */
public final class ProvideSectionApiFactory implements Factory<AdApi> {
    private final Provider<Gson> gsonProvider;
    /**
     * Provider of the NetworkConnectionCheckerInterceptor that goes to AdModule as its second
     * argument.
     */
    private final Provider<NetworkConnectionCheckerInterceptor> fileDownloaderProvider;

    public ProvideSectionApiFactory(Provider<Gson> gsonProvider, Provider<NetworkConnectionCheckerInterceptor> fileDownloaderProvider) {
        this.gsonProvider = gsonProvider;
        this.fileDownloaderProvider = fileDownloaderProvider;
    }

    /**
     * Resolves the Gson provider before the interceptor provider on each call.
     */
    @Override
    public AdApi get() {
        return provideSectionApi(gsonProvider.get(), fileDownloaderProvider.get());
    }

    public static ProvideSectionApiFactory create(Provider<Gson> gsonProvider, Provider<NetworkConnectionCheckerInterceptor> fileDownloaderProvider) {
        return new ProvideSectionApiFactory(gsonProvider, fileDownloaderProvider);
    }

    /**
     * No OkHttpClient is passed here, only the interceptor, so whatever HTTP client AdApi uses is
     * assembled inside AdModule.
     */
    public static AdApi provideSectionApi(Gson gson, NetworkConnectionCheckerInterceptor fileDownloader) {
        return AdModule.INSTANCE.provideAdApi(gson, fileDownloader);
    }
}
