// Dagger-style factory for the binding DaggerAppComponent names (provideSectionRepository).
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Produces an AdRepository by forwarding an AdApi to AdModule.INSTANCE.provideAdRepository.
 */
public final class ProvideSectionRepositoryFactory implements Factory<AdRepository> {
    private final Provider<AdApi> sectionApiProvider;

    public ProvideSectionRepositoryFactory(Provider<AdApi> sectionApiProvider) {
        this.sectionApiProvider = sectionApiProvider;
    }

    /**
     * Resolves the AdApi provider on every call. This factory keeps no instance of its own.
     */
    @Override
    public AdRepository get() {
        return provideSectionRepository(sectionApiProvider.get());
    }

    public static ProvideSectionRepositoryFactory create(Provider<AdApi> sectionApiProvider) {
        return new ProvideSectionRepositoryFactory(sectionApiProvider);
    }

    /**
     * The repository implementation behind AdRepository is chosen by AdModule, not by this method.
     */
    public static AdRepository provideSectionRepository(AdApi sectionApi) {
        return AdModule.INSTANCE.provideAdRepository(sectionApi);
    }
}
