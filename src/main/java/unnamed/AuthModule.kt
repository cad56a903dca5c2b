/*
 * Wires the authentication stack for a singleton Dagger component as a chain. createHttpClient
 * builds the OkHttpClient, and createAuthApi turns that client and a Gson into a Retrofit
 * AuthenticationApi. createAuthRepository pairs the API with AuthenticationDataStore, and
 * createAuthUseCase wraps the repository in a TokenAuthenticator, so each link needs the one
 * before it.
 */
package unnamed

import androidx.annotation.Keep
import com.google.gson.Gson
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Qualifier
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
@Keep
object AuthModule {
    fun createAuthRepository(
        authenticationApi: AuthenticationApi,
        authenticationDataStore: AuthenticationDataStore
    ): AuthenticationRepository {
        return AuthenticationRepositoryImpl(
            authenticationApi,
            authenticationDataStore,
        )
    }

    fun createHttpClient(
        networkConnectionCheckerInterceptor: NetworkConnectionCheckerInterceptor,
        dnsSelector: DnsSelector
    ): OkHttpClient {
        // The checker is added as an application interceptor, so it runs on each call before any
        // connection is made. Writes may take 120 seconds, twice the 60-second connect and read
        // limits, and host lookups go through dnsSelector.
        return OkHttpClient.Builder()
            .addInterceptor(networkConnectionCheckerInterceptor)
            .connectTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .dns(dnsSelector)
            .build()
    }

    fun createAuthApi(client: OkHttpClient, gson: Gson): AuthenticationApi {
        return Retrofit.Builder()
            .baseUrl(ApiConfig.baseUrl("https://api.courses.example"))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(AuthenticationApi::class.java)
    }

    fun createAuthUseCase(
        authenticationRepository: AuthenticationRepository
    ) = TokenAuthenticator(
        authenticationRepository
    )

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class InjectionScope
}
