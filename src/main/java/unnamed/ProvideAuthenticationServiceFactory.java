// Dagger-style factory for the binding DaggerAppComponent names (provideAuthenticationService).
package unnamed;

import com.google.gson.Gson;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Binds AuthenticationApi, built from an OkHttpClient and Gson; ProvideAuthenticationApiFactory
 * consumes this type to make the repository.
 */
public final class ProvideAuthenticationServiceFactory implements Factory<AuthenticationApi> {
    private final Provider<OkHttpClient> clientProvider;
    private final Provider<Gson> gsonProvider;

    public ProvideAuthenticationServiceFactory(Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
        this.clientProvider = clientProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public AuthenticationApi get() {
        // Client and Gson are resolved on each call, client first, then passed positionally.
        return provideAuthenticationService(clientProvider.get(), gsonProvider.get());
    }

    public static ProvideAuthenticationServiceFactory create(Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
        return new ProvideAuthenticationServiceFactory(clientProvider, gsonProvider);
    }

    /**
     * Delegates to AuthenticationModule.createAuthenticationApi, so base URL and converter choices
     * are not made in this class.
     */
    public static AuthenticationApi provideAuthenticationService(OkHttpClient client, Gson gson) {
        return AuthenticationModule.INSTANCE.createAuthenticationApi(client, gson);
    }
}
