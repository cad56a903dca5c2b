// Dagger-style factory for the binding DaggerAppComponent names (provideSectionService).
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;
import ir.pririvik.learniaad.presentation.LearniaAdUseCases;

/**
 * Builds the ad use-case bundle from one AdRepository. Its output type is what
 * ProvideSectionUseCasesFactory consumes.
 */
public final class ProvideSectionServiceFactory implements Factory<LearniaAdUseCases> {
    private final Provider<AdRepository> sectionRepositoryProvider;

    public ProvideSectionServiceFactory(Provider<AdRepository> sectionRepositoryProvider) {
        this.sectionRepositoryProvider = sectionRepositoryProvider;
    }

    /**
     * Resolves the repository provider once per call, and that single instance is used for both
     * constructor slots.
     */
    @Override
    public LearniaAdUseCases get() {
        return provideSectionService(sectionRepositoryProvider.get());
    }

    public static ProvideSectionServiceFactory create(Provider<AdRepository> sectionRepositoryProvider) {
        return new ProvideSectionServiceFactory(sectionRepositoryProvider);
    }

    /**
     * The same repository object fills both constructor arguments, so both roles in the bundle
     * share one instance rather than two separately resolved ones.
     */
    public static LearniaAdUseCases provideSectionService(AdRepository sectionRepository) {
        return new LearniaAdUseCases(sectionRepository, sectionRepository);
    }
}
