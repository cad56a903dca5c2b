// Dagger-style factory for the binding DaggerAppComponent names (provideUserRemoteApi).
package unnamed;

import com.google.gson.Gson;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the Retrofit-backed AttendanceApi from a Gson and an OkHttpClient.
 */
public final class ProvideUserRemoteApiFactory implements Factory<AttendanceApi> {
    private final Provider<Gson> gsonProvider;
    private final Provider<OkHttpClient> clientProvider;

    public ProvideUserRemoteApiFactory(Provider<Gson> gsonProvider, Provider<OkHttpClient> clientProvider) {
        this.gsonProvider = gsonProvider;
        this.clientProvider = clientProvider;
    }

    /**
     * Pulls a Gson and client on each call, so every call makes its own Retrofit instance and
     * proxy.
     */
    @Override
    public AttendanceApi get() {
        return provideUserRemoteApi(gsonProvider.get(), clientProvider.get());
    }

    public static ProvideUserRemoteApiFactory create(Provider<Gson> gsonProvider, Provider<OkHttpClient> clientProvider) {
        return new ProvideUserRemoteApiFactory(gsonProvider, clientProvider);
    }

    /**
     * Passes the same literal to ApiConfig.INSTANCE.baseUrl as the lesson and teacher API
     * factories. Retrofit needs the returned base path to end in '/'. Responses are parsed by
     * GsonConverterFactory with the injected Gson, so its registered adapters apply to dates and
     * UUIDs in this API's responses.
     */
    public static AttendanceApi provideUserRemoteApi(Gson gson, OkHttpClient client) {
        return new Retrofit.Builder().baseUrl(ApiConfig.INSTANCE.baseUrl("https://api.service.example")).client(client).addConverterFactory(GsonConverterFactory.create(gson)).build().create(AttendanceApi.class);
    }
}
