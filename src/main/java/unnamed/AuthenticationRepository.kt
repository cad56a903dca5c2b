package unnamed

import ir.pririvik.auth.domain.model.LoginModel

interface AuthenticationRepository {
    suspend fun getAccessToken(): String
    suspend fun isRefreshTokenValid(): Boolean
    suspend fun refreshToken(): String
    suspend fun login(refreshToken: String): LoginModel
    suspend fun saveLogin(loginModel: LoginModel)
}
