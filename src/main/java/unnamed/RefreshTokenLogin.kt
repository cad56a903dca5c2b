/*
 * Gets a refreshed token, logs in with it, saves the login and returns it; a thrown exception
 * stops the later steps.
 */
package unnamed

import ir.pririvik.auth.domain.model.LoginModel

class RefreshTokenLogin(private val authenticationRepository: AuthenticationRepository) {
    suspend operator fun invoke(): LoginModel {
        val token = authenticationRepository.refreshToken()

        val result = authenticationRepository.login(token)

        authenticationRepository.saveLogin(result)

        return result
    }
}
