/*
 * Wraps profile repository calls in invokable use cases and groups four of them in one holder.
 * Each case forwards its arguments to ProfileRepository. Only password setting checks its input on
 * the device, throwing before the repository is reached.
 */
package unnamed

data class ProfileUseCases(
    val getProfile: GetProfileUseCase,
    val setProfileDetails: ProfileSaveUseCase,
    val setPassword: SetPasswordUseCase,
    val changePassword: ChangePasswordUseCase
)

class GetProfileUseCase(private val profileRepository: ProfileRepository) {
    suspend operator fun invoke() = profileRepository.getProfile()
}

/** A blank password or repeat is refused on the device. */
class SetPasswordUseCase(private val profileRepository: ProfileRepository) {
    suspend operator fun invoke(password: String, confirmPassword: String) {
        // Whitespace-only input such as "  " counts as blank; whether the two values match is left
        // to the repository.
        if (password.isBlank() || confirmPassword.isBlank()) throw RequiredFieldNotProvidedError()
        profileRepository.setPassword(password, confirmPassword)
    }
}

class ChangePasswordUseCase(private val profileRepository: ProfileRepository) {
    /**
     * Nothing is checked here; all validation rests with the repository.
     */
    suspend operator fun invoke(currentPassword: String, newPassword: String, confirmationPassword: String) =
        profileRepository.changePassword(currentPassword, newPassword, confirmationPassword)
}
