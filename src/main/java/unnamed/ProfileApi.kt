/*
 * Declares the Retrofit profile endpoints and the Gson bodies for setting and changing a password;
 * every call suspends, and the two password posts return nothing to the caller.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

interface ProfileApi {

    @GET("/api/Profile")
    suspend fun getProfile(): UserDto

    @PUT("/api/Profile")
    suspend fun updateProfile(@Body user: UserDto): UserDto

    @POST("/api/Profile/SetPassword")
    suspend fun setPassword(@Body request: SetPasswordRequestDto)

    @POST("/api/Profile/ChangePassword")
    suspend fun changePassword(@Body request: ChangePasswordRequestDto)
}

data class SetPasswordRequestDto(
    @SerializedName("password") val password: String,
    @SerializedName("confirmPassword") val confirmPassword: String,
)

data class ChangePasswordRequestDto(
    @SerializedName("currentPassword") val currentPassword: String,
    @SerializedName("newPassword") val newPassword: String,
    @SerializedName("confirmationPassword") val confirmationPassword: String,
)
