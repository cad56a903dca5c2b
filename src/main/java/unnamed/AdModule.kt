/*
 * Builds the ad networking stack for the singleton component: a Retrofit-backed AdApi, and a
 * repository that wraps it. provideAdApi needs Gson and the connectivity interceptor.
 * provideAdRepository takes the resulting API as its only input.
 */
package unnamed

import com.google.gson.Gson
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Qualifier
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object AdModule {


    /**
     * BINARY retention keeps this qualifier in class files but does not make it visible to
     * reflection at runtime.
     */
    @Retention(AnnotationRetention.BINARY)
    @Qualifier
    annotation class AdModuleQualifier

    fun provideAdApi(
        gson: Gson,
        networkConnectionCheckerInterceptor: NetworkConnectionCheckerInterceptor
    ): AdApi {
        // Every request passes through the connectivity interceptor first. Connect and read calls
        // wait up to 60 seconds, and writes wait up to 120. The base URL is whatever
        // ApiConfig.baseUrl returns for the given address.
        return Retrofit.Builder()
            .baseUrl(ApiConfig.baseUrl("https://adapi.example"))
            .client(
                OkHttpClient.Builder()
                    .addInterceptor(networkConnectionCheckerInterceptor)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(120, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build()
            )
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(AdApi::class.java)
    }

    fun provideAdRepository(
        adApi: AdApi
    ): AdRepository {
        return AdRepositoryImpl(
            adApi
        )
    }
}
