/*
 * Defines profile data access and implements it over ProfileApi, mapping UserDto to UserModel and
 * back and building the password request bodies; every network call runs inside call.
 */
package unnamed

import ir.pririvik.profile.domain.model.UserModel

interface ProfileRepository {
    suspend fun getProfile(): UserModel
    suspend fun updateProfile(userModel: UserModel)
    suspend fun setPassword(password: String, confirmPassword: String)
    suspend fun changePassword(currentPassword: String, newPassword: String, confirmationPassword: String)
}

class ProfileRepositoryImpl(private val api: ProfileApi) : ProfileRepository {
    override suspend fun getProfile() = call { api.getProfile().toUserModel() }

    override suspend fun updateProfile(userModel: UserModel) {
        // The UserDto the server sends back is dropped here, so this function returns nothing to
        // its caller.
        call { api.updateProfile(userModel.toEntity()) }
    }

    override suspend fun setPassword(password: String, confirmPassword: String) =
        call { api.setPassword(SetPasswordRequestDto(password, confirmPassword)) }

    override suspend fun changePassword(currentPassword: String, newPassword: String, confirmationPassword: String) =
        call { api.changePassword(ChangePasswordRequestDto(currentPassword, newPassword, confirmationPassword)) }
}
