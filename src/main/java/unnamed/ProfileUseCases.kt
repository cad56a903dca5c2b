package unnamed

/**
 * Groups the four profile use cases so callers take one dependency.
 */
data class ProfileUseCases(
    val getProfile: GetProfileUseCase,
    val setProfileDetails: ProfileSaveUseCase,
    val setPassword: SetPasswordUseCase,
    val changePassword: ChangePasswordUseCase
)
