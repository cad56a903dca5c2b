package unnamed

import io.sentry.u5
import ir.pririvik.auth.domain.model.LoginModel
import java.io.IOException

class TokenAuthenticator(
    private val authenticationRepository: AuthenticationRepository,
) : gk {

    /**
     * Returns null to give up, or a copy of the request carrying a newer access token to retry
     * with.
     */
    override fun a(route: xt4?, response: nr4): eq4? {
        // A request that carried no Bearer token has nothing to refresh, so authentication is
        // abandoned.
        val currentToken = extractBearerToken(response) ?: return null

        // Prevent multiple token refresh attempts
        if (response.M()?.k() == 401) {
            return null
        }

        // Synchronize to prevent concurrent token refresh
        synchronized(this) {
            // Read the stored access token for comparison.
            val storedAccessToken = iv.e(g11.b()) {
                authenticationRepository.getAccessToken()
            }

            // A blank stored token leaves nothing to retry with, so authentication stops here.
            if (storedAccessToken.isBlank()) {
                return null
            }

            // If the stored token differs from the one sent, another request has already updated it.
            if (storedAccessToken != currentToken) {
                return addBearerHeader(response.c0(), storedAccessToken)
            }

            // If the token is the same, then we need to refresh it.
            val isRefreshTokenValid = iv.e(g11.b()) {
                authenticationRepository.isRefreshTokenValid()
            }

            if (!isRefreshTokenValid) {
                // return null to stop retrying auth and avoid an infinite loop
                return null
            }

            // Refresh Token
            val loginResult = iv.e(g11.b()) { getUpdatedToken() } ?: return null
            // A refresh rejected with 401 gives null above; other failures surface as IOException
            // from this call.
            return addBearerHeader(response.c0(), loginResult.accessToken)
        }
    }

    /**
     * Only a non-blank value after the exact "Bearer " prefix counts; other schemes yield null.
     */
    private fun extractBearerToken(nr: nr4): String? = nr
        .c0().d("Authorization")
        ?.takeIf { it.startsWith("Bearer ") }
        ?.removePrefix("Bearer ")
        ?.takeIf { it.isNotBlank() }

    /**
     * Null means the refresh itself got 401; every other failure leaves as an IOException.
     */
    private suspend fun getUpdatedToken(): LoginModel? {
        return try {
            val refreshToken = authenticationRepository.refreshToken()
            val loginResult = authenticationRepository.login(refreshToken)
            authenticationRepository.saveLogin(loginResult)
            loginResult
        } catch (e: ui2) {
            if (e.a() == 401) {
                // Session has expired.
                null
            } else {
                u5.j(e)
                // Non-401 HTTP errors are reported and rethrown as I/O errors, so the session is
                // kept.
                throw IOException("Refreshing the access token failed with HTTP ${e.a()}", e)
            }
        } catch (e: IOException) {
            // IOExceptions pass through unchanged and are not reported.
            throw e
        } catch (e: Exception) {
            u5.j(e)
            throw IOException("Refreshing the access token failed", e)
        }
    }

    /**
     * Rebuilds the request with the given token as its Bearer credential.
     */
    private fun addBearerHeader(request: eq4, token: String): eq4 = request
        .i()
        .e("Authorization", "Bearer $token")
        .b()
}
