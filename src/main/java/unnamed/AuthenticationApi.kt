/*
 * Retrofit endpoints for OTP and password login, token refresh and logout. Each is a POST that
 * returns the raw Response, so callers check the status themselves.
 */
package unnamed

import ir.pririvik.auth.domain.model.LoginModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthenticationApi {

    @POST("/api/Auth/SendOtp")
    suspend fun sendOtp(@Body request: SendOtpRequestDto): Response<Unit>

    @POST("/api/Auth/OtpLogin")
    suspend fun otpLogin(@Body request: OtpLoginRequestDto): Response<LoginModel>

    @POST("/api/Auth/PasswordLogin")
    suspend fun passwordLogin(@Body request: PasswordLoginRequestDto): Response<LoginModel>

    @POST("/api/Auth/RefreshToken")
    suspend fun refreshToken(@Body request: RefreshTokenRequestDto): Response<LoginModel>

    @POST("/api/Auth/Logout")
    suspend fun logout(@Header("DeviceKey") deviceKey: String?, @Body request: LogoutRequestDto): Response<Unit>
}

/** The same API under the name AuthenticationRepositoryImpl takes. */
typealias AuthenticationApi2 = AuthenticationApi
