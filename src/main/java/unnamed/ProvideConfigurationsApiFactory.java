// Dagger-style factory for the binding DaggerAppComponent names (provideConfigurationsApi).
package unnamed;

import com.google.gson.Gson;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Binds ConfigurationsApi from an OkHttpClient and Gson; ProvideConfigurationsRepositoryFactory
 * pairs this type with the configurations data store.
 */
public final class ProvideConfigurationsApiFactory implements Factory<ConfigurationsApi> {
    private final Provider<OkHttpClient> clientProvider;
    private final Provider<Gson> gsonProvider;

    public ProvideConfigurationsApiFactory(Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
        this.clientProvider = clientProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public ConfigurationsApi get() {
        // Resolves the client, then Gson, on every get() and forwards both.
        return provideConfigurationsApi(clientProvider.get(), gsonProvider.get());
    }

    public static ProvideConfigurationsApiFactory create(Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
        return new ProvideConfigurationsApiFactory(clientProvider, gsonProvider);
    }

    /**
     * Delegates to AppModule.provideConfigurationsApi; unlike ProvideHomeApiFactory, no Retrofit
     * setup happens in this class.
     */
    public static ConfigurationsApi provideConfigurationsApi(OkHttpClient client, Gson gson) {
        return AppModule.INSTANCE.provideConfigurationsApi(client, gson);
    }
}
