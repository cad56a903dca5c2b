// Dagger-style factory for the binding DaggerAppComponent names (provideTracker).
package unnamed;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.HttpUrl;
import org.matomo.sdk.Matomo;
import org.matomo.sdk.Tracker;
import org.matomo.sdk.TrackerBuilder;

/**
 * Builds an analytics Tracker from an Android Context.
 */
public final class ProvideTrackerFactory implements Factory<Tracker> {
    private final Provider<Context> contextProvider;

    public ProvideTrackerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    /**
     * Resolves the context and builds a new Tracker on every call.
     */
    @Override
    public Tracker get() {
        return provideTracker(contextProvider.get());
    }

    public static ProvideTrackerFactory create(Provider<Context> contextProvider) {
        return new ProvideTrackerFactory(contextProvider);
    }

    /**
     * HttpUrl.get throws IllegalArgumentException if ApiConfig's result is not a valid http or
     * https URL. Resolving "/matomo.php" replaces the base's whole path, so a base whose path is
     * /x/ yields the same host with path /matomo.php. The value 1 is passed as createDefault's
     * site id.
     */
    public static Tracker provideTracker(Context context) {
        return TrackerBuilder.Companion.createDefault(HttpUrl.get(ApiConfig.INSTANCE.baseUrl("https://analytics.example")).resolve("/matomo.php").toString(), 1).build(Matomo.getInstance(context));
    }
}
