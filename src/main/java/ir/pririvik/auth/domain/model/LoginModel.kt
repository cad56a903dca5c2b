/*
 * Carries one login result: the user's identity and role, both tokens with their expiry times, and
 * a success flag with an error message.
 */
package ir.pririvik.auth.domain.model

import java.util.Date
import androidx.annotation.Keep

@Keep
data class LoginModel(
    val phoneNumber: String,
    val role: String,
    val username: String,
    val accessToken: String,
    val refreshToken: String,
    val accessTokenExpireAt: Date,
    val refreshTokenExpireAt: Date,
    val isSuccessful: Boolean,
    val errorMessage: String,
)
