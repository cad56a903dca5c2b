// Dagger-style factory for the binding DaggerAppComponent names (provideProfileUseCases).
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Bundles four profile use cases that all sit on one ProfileRepository.
 */
public final class ProvideProfileUseCasesFactory implements Factory<ProfileUseCases> {
    private final Provider<ProfileRepository> profileRepositoryProvider;

    public ProvideProfileUseCasesFactory(Provider<ProfileRepository> profileRepositoryProvider) {
        this.profileRepositoryProvider = profileRepositoryProvider;
    }

    /**
     * Each call resolves the repository provider once and builds a fresh bundle around it.
     */
    @Override
    public ProfileUseCases get() {
        return provideProfileUseCases(profileRepositoryProvider.get());
    }

    public static ProvideProfileUseCasesFactory create(Provider<ProfileRepository> profileRepositoryProvider) {
        return new ProvideProfileUseCasesFactory(profileRepositoryProvider);
    }

    /**
     * The single repository instance passed in is shared by the get, save, set-password and
     * change-password use cases. They are passed in the order the ProfileUseCases constructor
     * lists them, so reordering them here means changing that constructor too.
     */
    public static ProfileUseCases provideProfileUseCases(ProfileRepository profileRepository) {
        return new ProfileUseCases(new GetProfileUseCase(profileRepository), new ProfileSaveUseCase(profileRepository), new SetPasswordUseCase(profileRepository), new ChangePasswordUseCase(profileRepository));
    }
}
