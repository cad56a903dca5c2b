// Dagger-style factory for the binding DaggerAppComponent names (provideDownloadHandler).
package unnamed;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Binds SystemDownloader directly from a Context and LearnUseCases, with no module delegation.
 */
public final class ProvideDownloadHandlerFactory implements Factory<SystemDownloader> {
    private final Provider<Context> contextProvider;
    private final Provider<LearnUseCases> learnUseCasesProvider;

    public ProvideDownloadHandlerFactory(Provider<Context> contextProvider, Provider<LearnUseCases> learnUseCasesProvider) {
        this.contextProvider = contextProvider;
        this.learnUseCasesProvider = learnUseCasesProvider;
    }

    @Override
    public SystemDownloader get() {
        // Both dependencies are resolved on every get(), context first, then use cases.
        return provideDownloadHandler(contextProvider.get(), learnUseCasesProvider.get());
    }

    public static ProvideDownloadHandlerFactory create(Provider<Context> contextProvider, Provider<LearnUseCases> learnUseCasesProvider) {
        return new ProvideDownloadHandlerFactory(contextProvider, learnUseCasesProvider);
    }

    /**
     * Each call makes a new SystemDownloader; ProvideContentDownloadManagerFactory builds a
     * separate one of its own with the same constructor arguments.
     */
    public static SystemDownloader provideDownloadHandler(Context context, LearnUseCases learnUseCases) {
        return new SystemDownloader(context, learnUseCases);
    }
}
