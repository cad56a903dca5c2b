/*
 * Adds a bearer Authorization header, replacing any existing one, to each request, using the
 * access token read from the data store.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class AuthenticationInterceptor(private val authDataStore: AuthenticationDataStore) :
    Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Blocks the OkHttp thread until the suspending token lookup finishes on the IO
        // dispatcher.
        val token = runBlocking(Dispatchers.IO) {
            authDataStore.getAccessToken()
        }
        val newRequest = chain.request().newBuilder()
            .header("Authorization", "Bearer $token")
            .build()
        return chain.proceed(newRequest)
    }
}
