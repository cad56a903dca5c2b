package unnamed

import ir.pririvik.auth.domain.model.LoginModel

class RefreshTokenLogin(private val authenticationRepository: AuthenticationRepository) {
    suspend operator fun invoke(): LoginModel {
        val token = authenticationRepository.getRefreshToken()

        val result = authenticationRepository.loginWithRefreshToken(token)

        // The login is saved only after loginWithRefreshToken returns; if that call throws,
        // nothing is saved.
        authenticationRepository.saveLogin(result)

        return result
    }
}
