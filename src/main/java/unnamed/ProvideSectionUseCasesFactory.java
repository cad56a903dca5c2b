// Dagger-style factory for the binding DaggerAppComponent names (provideSectionUseCases).
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;
import ir.pririvik.learniaad.presentation.LearniaAdProviderImpl;
import ir.pririvik.learniaad.presentation.LearniaAdUseCases;

/**
 * Wraps the ad use-case bundle in LearniaAdProviderImpl and exposes it through the provider
 * interface. This ends the chain AdApi, then AdRepository, then the use-case bundle, then the
 * provider.
 */
public final class ProvideSectionUseCasesFactory implements Factory<LearniaAdProvider> {
    private final Provider<LearniaAdUseCases> sectionServiceProvider;

    public ProvideSectionUseCasesFactory(Provider<LearniaAdUseCases> sectionServiceProvider) {
        this.sectionServiceProvider = sectionServiceProvider;
    }

    /**
     * Resolves the use-case bundle on each call and returns a new wrapper every time.
     */
    @Override
    public LearniaAdProvider get() {
        return provideSectionUseCases(sectionServiceProvider.get());
    }

    public static ProvideSectionUseCasesFactory create(Provider<LearniaAdUseCases> sectionServiceProvider) {
        return new ProvideSectionUseCasesFactory(sectionServiceProvider);
    }

    /**
     * Callers receive only the interface type, so the concrete wrapper class can change here
     * without touching code that receives this binding.
     */
    public static LearniaAdProvider provideSectionUseCases(LearniaAdUseCases sectionService) {
        return new LearniaAdProviderImpl(sectionService);
    }
}
