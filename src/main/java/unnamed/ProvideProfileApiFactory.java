// Dagger-style factory for the binding DaggerAppComponent names (provideProfileApi).
package unnamed;

import com.google.gson.Gson;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit-backed ProfileApi from a Gson and an OkHttpClient.
 */
public final class ProvideProfileApiFactory implements Factory<ProfileApi> {
    private final Provider<Gson> gsonProvider;
    private final Provider<OkHttpClient> clientProvider;

    public ProvideProfileApiFactory(Provider<Gson> gsonProvider, Provider<OkHttpClient> clientProvider) {
        this.gsonProvider = gsonProvider;
        this.clientProvider = clientProvider;
    }

    /**
     * Pulls a fresh Gson and client on each call, so every call builds a separate Retrofit
     * instance and API proxy.
     */
    @Override
    public ProfileApi get() {
        return provideProfileApi(gsonProvider.get(), clientProvider.get());
    }

    public static ProvideProfileApiFactory create(Provider<Gson> gsonProvider, Provider<OkHttpClient> clientProvider) {
        return new ProvideProfileApiFactory(gsonProvider, clientProvider);
    }

    /**
     * Unlike the lesson, teacher and attendance API factories, this one passes a different literal
     * to ApiConfig.INSTANCE.baseUrl. Retrofit still needs the returned base path to end in '/'.
     * ProfileApi must be an interface, or Retrofit's create throws.
     */
    public static ProfileApi provideProfileApi(Gson gson, OkHttpClient client) {
        return new Retrofit.Builder().baseUrl(ApiConfig.INSTANCE.baseUrl("https://api.courses.example")).client(client).addConverterFactory(GsonConverterFactory.create(gson)).build().create(ProfileApi.class);
    }
}
