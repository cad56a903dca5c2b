// Dagger-style factory for the binding DaggerAppComponent names (provideRefreshAuthenticationService).
package unnamed;

import com.google.gson.Gson;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Produces the AuthenticationApi by forwarding an OkHttpClient and a Gson to
 * AuthModule.INSTANCE.createAuthApi.
 */
public final class ProvideRefreshAuthenticationServiceFactory implements Factory<AuthenticationApi> {
    /**
     * The order here is client first, then Gson. That is the reverse of the Retrofit API factories
     * in this document, so the constructor and create must be called with the client first.
     */
    private final Provider<OkHttpClient> clientProvider;
    private final Provider<Gson> gsonProvider;

    public ProvideRefreshAuthenticationServiceFactory(Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
        this.clientProvider = clientProvider;
        this.gsonProvider = gsonProvider;
    }

    /**
     * Resolves the client provider before the Gson provider on every call.
     */
    @Override
    public AuthenticationApi get() {
        return provideRefreshAuthenticationService(clientProvider.get(), gsonProvider.get());
    }

    public static ProvideRefreshAuthenticationServiceFactory create(Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
        return new ProvideRefreshAuthenticationServiceFactory(clientProvider, gsonProvider);
    }

    /**
     * Any base URL, converter or Retrofit set-up for this API happens inside AuthModule, not here.
     */
    public static AuthenticationApi provideRefreshAuthenticationService(OkHttpClient client, Gson gson) {
        return AuthModule.INSTANCE.createAuthApi(client, gson);
    }
}
