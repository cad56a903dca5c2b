package unnamed

import io.sentry.Sentry
import ir.pririvik.auth.domain.model.LoginModel
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator(
    private val authenticationRepository: AuthenticationRepository,
) : Authenticator {

    /**
     * Returns null to give up, or a copy of the request carrying a newer access token to retry
     * with.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        // A request that carried no Bearer token has nothing to refresh, so authentication is
        // abandoned.
        val currentToken = extractBearerToken(response) ?: return null

        // Prevent multiple token refresh attempts
        if (response.priorResponse?.code == 401) {
            return null
        }

        // Synchronize to prevent concurrent token refresh
        synchronized(this) {
            // Read the stored access token for comparison.
            val storedAccessToken = runBlocking(Dispatchers.IO) {
                authenticationRepository.getAccessToken()
            }

            // A blank stored token leaves nothing to retry with, so authentication stops here.
            if (storedAccessToken.isBlank()) {
                return null
            }

            // If the stored token differs from the one sent, another request has already updated it.
            if (storedAccessToken != currentToken) {
                return addBearerHeader(response.request, storedAccessToken)
            }

            // If the token is the same, then we need to refresh it.
            val isRefreshTokenValid = runBlocking(Dispatchers.IO) {
                authenticationRepository.isRefreshTokenValid()
            }

            if (!isRefreshTokenValid) {
                // return null to stop retrying auth and avoid an infinite loop
                return null
            }

            // Refresh Token
            val loginResult = runBlocking(Dispatchers.IO) { getUpdatedToken() } ?: return null
            // A refresh rejected with 401 gives null above; other failures surface as IOException
            // from this call.
            return addBearerHeader(response.request, loginResult.accessToken)
        }
    }

    /**
     * Only a non-blank value after the exact "Bearer " prefix counts; other schemes yield null.
     */
    private fun extractBearerToken(nr: Response): String? = nr
        .request.header("Authorization")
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
        } catch (e: HttpErrorException) {
            if (e.statusCode == 401) {
                // Session has expired.
                null
            } else {
                Sentry.captureException(e)
                // Non-401 HTTP errors are reported and rethrown as I/O errors, so the session is
                // kept.
                throw IOException("Refreshing the access token failed with HTTP ${e.statusCode}", e)
            }
        } catch (e: IOException) {
            // IOExceptions pass through unchanged and are not reported.
            throw e
        } catch (e: Exception) {
            Sentry.captureException(e)
            throw IOException("Refreshing the access token failed", e)
        }
    }

    /**
     * Rebuilds the request with the given token as its Bearer credential.
     */
    private fun addBearerHeader(request: Request, token: String): Request = request
        .newBuilder()
        .header("Authorization", "Bearer $token")
        .build()
}
