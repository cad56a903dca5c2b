/*
 * OkHttp interceptor that stops a request before it is sent when the device has no connected
 * active network. It throws NoConnectivityException, which call() passes on unchanged.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import okhttp3.Interceptor
import okhttp3.Response

class NetworkConnectionCheckerInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
        // A null network info counts as offline.
        if (connectivityManager.activeNetworkInfo?.isConnected != true) throw NoConnectivityException()
        return chain.proceed(chain.request())
    }
}
