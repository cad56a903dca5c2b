// Dagger-style factory for the binding DaggerAppComponent names (provideAppContext).
package unnamed;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies a Context by asking its provider on every get() and passing the value through
 * provideAppContext.
 */
public final class ProvideAppContextFactory implements Factory<Context> {
    private final Provider<Context> contextProvider;

    public ProvideAppContextFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Context get() {
        return provideAppContext(contextProvider.get());
    }

    public static ProvideAppContextFactory create(Provider<Context> contextProvider) {
        return new ProvideAppContextFactory(contextProvider);
    }

    /**
     * Identity binding: returns the same Context it receives, so the bound Context is exactly what
     * the upstream provider yields.
     */
    public static Context provideAppContext(Context context) {
        return context;
    }
}
