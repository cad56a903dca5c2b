/*
 * Checks that a profile has a name before handing it to the repository for update.
 */
package unnamed

import ir.pririvik.profile.domain.model.UserModel

class ProfileSaveUseCase(private val profileRepository: ProfileRepository) {

    @Throws(RequiredFieldMessage::class)
    suspend fun execute(userModel: UserModel) {
        // A null name and a blank one such as "  " both throw RequiredFieldMessage, so
        // updateProfile runs only for a non-blank name.
        userModel.name?.let { userName->
            if (userName.isBlank()) {
                throw RequiredFieldMessage()
            }
        } ?: throw RequiredFieldMessage()
        profileRepository.updateProfile(userModel)
    }
}
