/*
 * Hilt module that builds one app-wide instance of each configuration dependency, since every
 * provider is scoped @Singleton. The application context feeds AppDataStore, which feeds
 * ConfigurationsDataStore. The injected OkHttpClient and Gson feed the Retrofit ConfigurationsApi.
 * ConfigurationsRepositoryImpl then combines the API and the data store.
 */
package unnamed

import android.content.Context
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
internal object AppModule {

    @Provides
    @Singleton
    fun provideAppDataStore(
        @ApplicationContext context: Context,
    ): AppDataStore {
        return AppDataStore(context)
    }

    @Provides
    @Singleton
    fun provideConfigurationsDataStore(
        appDataStore: AppDataStore,
    ): ConfigurationsDataStore {
        return ConfigurationsDataStore(appDataStore)
    }

    @Provides
    @Singleton
    fun provideConfigurationsApi(
        client: OkHttpClient,
        gson: Gson,
    ): ConfigurationsApi {
        // The base URL goes through ApiConfig.baseUrl, and the injected client is reused, so that
        // client's settings apply to every ConfigurationsApi call.
        val authenticationApi =
            Retrofit.Builder()
                .baseUrl(ApiConfig.baseUrl("https://api.service.example")).client(client)
                .addConverterFactory(GsonConverterFactory.create(gson)).build()
                .create(ConfigurationsApi::class.java)
        return authenticationApi
    }

    @Provides
    @Singleton
    fun provideConfigurationsRepository(
        authenticationApi: ConfigurationsApi,
        authenticationDataStore: ConfigurationsDataStore,
    ): ConfigurationsRepository {
        return ConfigurationsRepositoryImpl(authenticationApi, authenticationDataStore)
    }
}
