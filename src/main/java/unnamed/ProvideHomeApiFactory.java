// Dagger-style factory for the binding DaggerAppComponent names (provideHomeApi).
package unnamed;

import com.google.gson.Gson;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Binds HomeApi by building a Retrofit instance in place rather than through a module object.
 */
public final class ProvideHomeApiFactory implements Factory<HomeApi> {
    private final Provider<Gson> gsonProvider;
    private final Provider<OkHttpClient> clientProvider;

    public ProvideHomeApiFactory(Provider<Gson> gsonProvider, Provider<OkHttpClient> clientProvider) {
        this.gsonProvider = gsonProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public HomeApi get() {
        // The parameter order is Gson first, then client, the reverse of the other API factories
        // here.
        return provideHomeApi(gsonProvider.get(), clientProvider.get());
    }

    public static ProvideHomeApiFactory create(Provider<Gson> gsonProvider, Provider<OkHttpClient> clientProvider) {
        return new ProvideHomeApiFactory(gsonProvider, clientProvider);
    }

    public static HomeApi provideHomeApi(Gson gson, OkHttpClient client) {
        return new Retrofit.Builder().baseUrl(ApiConfig.INSTANCE.baseUrl("https://api.service.example")).client(client).addConverterFactory(GsonConverterFactory.create(gson)).build().create(HomeApi.class);
    }
}
