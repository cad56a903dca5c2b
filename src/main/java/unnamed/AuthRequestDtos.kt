/*
 * Request bodies for the auth API; Gson writes each field under its SerializedName name.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class SendOtpRequestDto(
    @SerializedName("phoneNumber")
    val phoneNumber: String,
)

data class RefreshTokenRequestDto(
    @SerializedName("refreshToken")
    val refreshToken: String,
)

data class LogoutRequestDto(
    @SerializedName("refreshToken")
    val refreshToken: String,
)
