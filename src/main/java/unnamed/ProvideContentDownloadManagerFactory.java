// Dagger-style factory for the binding DaggerAppComponent names (provideContentDownloadManager).
package unnamed;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Binds ContentDownloadManager as ContentDownloadManagerImpl, composed from a Context and two
 * downloaders that share the same Context and LearnUseCases.
 */
public final class ProvideContentDownloadManagerFactory implements Factory<ContentDownloadManager> {
    private final Provider<Context> contextProvider;
    private final Provider<LearnUseCases> learnUseCasesProvider;

    public ProvideContentDownloadManagerFactory(Provider<Context> contextProvider, Provider<LearnUseCases> learnUseCasesProvider) {
        this.contextProvider = contextProvider;
        this.learnUseCasesProvider = learnUseCasesProvider;
    }

    @Override
    public ContentDownloadManager get() {
        // Context and LearnUseCases are resolved once per get() and reused for both downloaders
        // built inside provideContentDownloadManager.
        return provideContentDownloadManager(contextProvider.get(), learnUseCasesProvider.get());
    }

    public static ProvideContentDownloadManagerFactory create(Provider<Context> contextProvider, Provider<LearnUseCases> learnUseCasesProvider) {
        return new ProvideContentDownloadManagerFactory(contextProvider, learnUseCasesProvider);
    }

    /**
     * Creates its own SystemDownloader with new, so it is a different instance from the one
     * ProvideDownloadHandlerFactory returns; LessonDownloader is built the same way.
     */
    public static ContentDownloadManager provideContentDownloadManager(Context context, LearnUseCases learnUseCases) {
        return new ContentDownloadManagerImpl(context, new SystemDownloader(context, learnUseCases), new LessonDownloader(context, learnUseCases));
    }
}
