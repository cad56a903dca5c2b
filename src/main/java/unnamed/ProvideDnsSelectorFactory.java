// Dagger-style factory for the binding DaggerAppComponent names (provideDnsSelector).
package unnamed;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.Dns;
import okhttp3.HttpUrl;

/**
 * Binds DnsSelector for the host of the app API URL, configured with ResolveMode.IPV4_FIRST over
 * Dns.SYSTEM.
 */
public final class ProvideDnsSelectorFactory implements Factory<DnsSelector> {
    private final Provider<Context> contextProvider;

    public ProvideDnsSelectorFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public DnsSelector get() {
        return provideDnsSelector(contextProvider.get());
    }

    public static ProvideDnsSelectorFactory create(Provider<Context> contextProvider) {
        return new ProvideDnsSelectorFactory(contextProvider);
    }

    public static DnsSelector provideDnsSelector(Context context) {
        return new DnsSelector(ResolveMode.IPV4_FIRST, Dns.SYSTEM, context, HttpUrl.get(ApiConfig.INSTANCE.baseUrl("https://api.app.example")).host());
    }
}
