// Dagger-style factory for the binding DaggerAppComponent names (provideTeacherApi).
package unnamed;

import com.google.gson.Gson;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the Retrofit-backed TeacherApi from a Gson and an OkHttpClient.
 */
public final class ProvideTeacherApiFactory implements Factory<TeacherApi> {
    private final Provider<Gson> gsonProvider;
    private final Provider<OkHttpClient> clientProvider;

    public ProvideTeacherApiFactory(Provider<Gson> gsonProvider, Provider<OkHttpClient> clientProvider) {
        this.gsonProvider = gsonProvider;
        this.clientProvider = clientProvider;
    }

    /**
     * Pulls a Gson and client on each call and builds a new Retrofit instance and proxy every
     * time.
     */
    @Override
    public TeacherApi get() {
        return provideTeacherApi(gsonProvider.get(), clientProvider.get());
    }

    public static ProvideTeacherApiFactory create(Provider<Gson> gsonProvider, Provider<OkHttpClient> clientProvider) {
        return new ProvideTeacherApiFactory(gsonProvider, clientProvider);
    }

    /**
     * Uses the same literal as the lesson and attendance API factories, passed through
     * ApiConfig.INSTANCE.baseUrl. Retrofit rejects a returned base whose path lacks a trailing
     * '/', and create throws if TeacherApi is not an interface.
     */
    public static TeacherApi provideTeacherApi(Gson gson, OkHttpClient client) {
        return new Retrofit.Builder().baseUrl(ApiConfig.INSTANCE.baseUrl("https://api.service.example")).client(client).addConverterFactory(GsonConverterFactory.create(gson)).build().create(TeacherApi.class);
    }
}
