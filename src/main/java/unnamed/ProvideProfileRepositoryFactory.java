// Dagger-style factory for the binding DaggerAppComponent names (provideProfileRepository).
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies the ProfileRepository binding, backed by ProfileRepositoryImpl over a ProfileApi.
 */
public final class ProvideProfileRepositoryFactory implements Factory<ProfileRepository> {
    private final Provider<ProfileApi> profileApiProvider;

    public ProvideProfileRepositoryFactory(Provider<ProfileApi> profileApiProvider) {
        this.profileApiProvider = profileApiProvider;
    }

    /**
     * Resolves the ProfileApi provider on every call and creates a new implementation object each
     * time.
     */
    @Override
    public ProfileRepository get() {
        return provideProfileRepository(profileApiProvider.get());
    }

    public static ProvideProfileRepositoryFactory create(Provider<ProfileApi> profileApiProvider) {
        return new ProvideProfileRepositoryFactory(profileApiProvider);
    }

    /**
     * The declared return type is the interface, so code receiving this binding depends only on
     * ProfileRepository and not on the implementation class.
     */
    public static ProfileRepository provideProfileRepository(ProfileApi profileApi) {
        return new ProfileRepositoryImpl(profileApi);
    }
}
