/*
 * Implements the authentication repository by building request DTOs for the remote API and
 * persisting tokens through the data store. Each network result passes through ApiResults.unwrap
 * before it is returned or discarded. The login methods only return the LoginModel, so tokens
 * reach the data store only when saveLogin is called with it. The Boolean methods return true
 * whenever unwrap returns, so a failure there can only surface as a thrown exception.
 */
package unnamed

import ir.pririvik.auth.domain.model.LoginModel

class AuthenticationRepositoryImpl(
    private val api: AuthenticationApi2,
    private val authDataStore: AuthenticationDataStore
) : AuthenticationRepository {

    override suspend fun passwordLogin(
        phoneNumber: String,
        password: String,
        deviceKey: String,
        device: String,
        platform: String,
        version: String,
        userKey: String,
        craftwork: String,
        areaKey: String
    ): LoginModel {
        // The parameters map onto differently named DTO fields: userKey becomes androidId,
        // craftwork becomes osSerial, and areaKey becomes imei.
        return ApiResults.unwrap(
            api.passwordLogin(
                PasswordLoginRequestDto(
                    key = deviceKey,
                    deviceName = device,
                    client = platform,
                    clientVersion = version,
                    androidId = userKey,
                    osSerial = craftwork,
                    imei = areaKey,
                    phoneNumber = phoneNumber,
                    password = password,
                )
            )
        )
    }

    override suspend fun saveLogin(model: LoginModel) {
        authDataStore.setAuthTokens(model)
    }

    /**
     * The stored refresh token is read first and sent with readText, which is passed through
     * unchanged. This does not clear the data store; clearLocalData does that separately.
     */
    override suspend fun logout(readText: String?): Boolean {
        val refreshToken = authDataStore.getRefreshToken()
        ApiResults.unwrap(api.logout(
            readText,
            LogoutRequestDto(refreshToken = refreshToken)
        ))
        return true
    }

    override suspend fun getAccessToken(): String = authDataStore.getAccessToken()
    /**
     * Exchanges the given refresh token for a new LoginModel without storing it, so saveLogin must
     * follow for the new tokens to persist.
     */
    override suspend fun login(refreshToken: String): LoginModel {
        return ApiResults.unwrap(
            api.refreshToken(
                RefreshTokenRequestDto(refreshToken = refreshToken)
            )
        )
    }

    override suspend fun otpLogin(
        phoneNumber: String,
        otpCode: Int,
        deviceKey: String,
        device: String,
        client: String,
        clientVersion: String,
        androidId: String,
        osSerial: String,
        imei: String
    ): LoginModel {
        return ApiResults.unwrap(
            api.otpLogin(
                OtpLoginRequestDto(
                    key = deviceKey,
                    deviceName = device,
                    client = client,
                    clientVersion = clientVersion,
                    androidId = androidId,
                    osSerial = osSerial,
                    imei = imei,
                    phoneNumber = phoneNumber,
                    otpCode = otpCode,
                )
            )
        )
    }

    override suspend fun sendOtp(phone: String): Boolean {
        ApiResults.unwrap(api.sendOtp(
            SendOtpRequestDto(phoneNumber = phone)
        ))
        return true
    }

    override suspend fun clearLocalData() {
        authDataStore.clear()
    }

    override suspend fun isRefreshTokenValid(): Boolean {
        return authDataStore.isRefreshTokenValid()
    }

    /**
     * Returns the stored refresh token itself with no network call, unlike login(refreshToken),
     * which sends a token to the API.
     */
    override suspend fun refreshToken(): String {
        return authDataStore.getRefreshToken()
    }

}
