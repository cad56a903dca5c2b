/*
 * Auth operations behind the login flow: sending an OTP, logging in by OTP or password with device
 * details, reading and refreshing tokens, saving a login, and logging out with local data cleared.
 */
package unnamed

import ir.pririvik.auth.domain.model.LoginModel

interface AuthenticationRepository {
    suspend fun sendOtp(phone: String): Boolean
    suspend fun otpLogin(phoneNumber: String, otpCode: Int, deviceKey: String, device: String, client: String, clientVersion: String, androidId: String, osSerial: String, imei: String): LoginModel
    suspend fun passwordLogin(phoneNumber: String, password: String, deviceKey: String, device: String, platform: String, version: String, userKey: String, craftwork: String, areaKey: String): LoginModel
    suspend fun getAccessToken(): String
    suspend fun isRefreshTokenValid(): Boolean
    suspend fun refreshToken(): String
    suspend fun login(refreshToken: String): LoginModel
    suspend fun saveLogin(loginModel: LoginModel)
    suspend fun logout(readText: String?): Boolean
    suspend fun clearLocalData()
}
