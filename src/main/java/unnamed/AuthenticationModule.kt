/*
 * Builds the authentication objects for Hilt's application-wide singleton component. The API
 * client is a Retrofit service over the supplied OkHttp client, with JSON bodies converted by the
 * supplied Gson. The authentication data store wraps the app data store together with a Matomo
 * tracker. That data store then feeds both the repository, alongside the API, and the request
 * interceptor.
 */
package unnamed

import android.content.Context
import androidx.annotation.Keep
import com.google.gson.Gson
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient
import org.matomo.sdk.Tracker
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
@Keep
object AuthenticationModule {
    /**
     * The caller owns the OkHttpClient and Gson, so any settings on them carry into every call.
     */
    fun createAuthenticationApi(
        client: OkHttpClient,
        gson: Gson
    ): AuthenticationApi = Retrofit.Builder()
        .baseUrl(ApiConfig.baseUrl("https://api.app.example"))
        .client(client)
        .addConverterFactory(
            GsonConverterFactory.create(gson)
        )
        .build()
        .create(AuthenticationApi::class.java)

    fun createAppDataStore(
        context: Context
    ): AppDataStore = AppDataStore(context)

    /**
     * The tracker is handed in from outside rather than built here.
     */
    fun createAuthenticationDataStore(
        appDataStore: AppDataStore, tracker: Tracker
    ) = AuthenticationDataStore(appDataStore, tracker)

    fun createAuthenticationRepository(
        authenticationApi: AuthenticationApi,
        authenticationDataStore: AuthenticationDataStore
    ): AuthenticationRepository = AuthenticationRepositoryImpl(authenticationApi, authenticationDataStore)

    fun createAuthenticationManager(
        authenticationDataStore: AuthenticationDataStore
    ) = AuthenticationInterceptor(authenticationDataStore)
}
