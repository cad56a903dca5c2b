// Dagger-style factory for the binding DaggerAppComponent names (provideLessonApi).
package unnamed;

import com.google.gson.Gson;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the Retrofit-backed LessonApi from a Gson and an OkHttpClient.
 */
public final class ProvideLessonApiFactory implements Factory<LessonApi> {
    private final Provider<Gson> gsonProvider;
    private final Provider<OkHttpClient> clientProvider;

    public ProvideLessonApiFactory(Provider<Gson> gsonProvider, Provider<OkHttpClient> clientProvider) {
        this.gsonProvider = gsonProvider;
        this.clientProvider = clientProvider;
    }

    /**
     * Pulls a Gson and a client from the providers on each call and builds a new Retrofit instance
     * each time.
     */
    @Override
    public LessonApi get() {
        return provideLessonApi(gsonProvider.get(), clientProvider.get());
    }

    public static ProvideLessonApiFactory create(Provider<Gson> gsonProvider, Provider<OkHttpClient> clientProvider) {
        return new ProvideLessonApiFactory(gsonProvider, clientProvider);
    }

    /**
     * The literal goes through ApiConfig.INSTANCE.baseUrl, and the result becomes the base URL.
     * Retrofit rejects a base URL whose path does not end in '/', so that result has to keep that
     * form. Responses are decoded by a GsonConverterFactory over the injected Gson. The teacher
     * and attendance API factories pass the same literal.
     */
    public static LessonApi provideLessonApi(Gson gson, OkHttpClient client) {
        return new Retrofit.Builder().baseUrl(ApiConfig.INSTANCE.baseUrl("https://api.service.example")).client(client).addConverterFactory(GsonConverterFactory.create(gson)).build().create(LessonApi.class);
    }
}
