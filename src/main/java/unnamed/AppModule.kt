package unnamed

import android.content.Context

/**
 * Each provider runs once per SingletonComponent, and the result is shared application-wide.
 */
@Module
@InstallIn(SingletonComponent::class)
internal object AppModule {

    @Provides
    @Singleton
    fun provideAppDataStore(
        @ApplicationContext context: Context,
    ): AppDataStore2 {
        // Built from the application context, so the store does not hold an activity.
        return AppDataStore(context)
    }

    @Provides
    @Singleton
    fun provideAuthenticationDataStore(
        appDataStore: AppDataStore,
    ): ConfigurationsDataStore {
        return ConfigurationsDataStore(appDataStore)
    }

    @Provides
    @Singleton
    fun provideAuthenticationApi(
        client: HttpClient,
        gson: Gson,
    ): AuthenticationApi {
        // The converter is built from the injected Gson, so requests and responses use its
        // settings. The injected client carries every call.
        val authenticationApi =
            Retrofit.Builder()
                .baseUrl("https://api.service.example").client(client)
                .addConverterFactory(GsonConverterFactory.create(gson)).build()
                .create(AuthenticationApi::class.java)
        return authenticationApi
    }

    @Provides
    @Singleton
    fun provideConfigurationsRepository(
        authenticationApi: AuthenticationApi,
        authenticationDataStore: ConfigurationsDataStore,
    ): ConfigurationsRepository {
        // The repository gets the same API and data store singletons as every other consumer.
        return ConfigurationsRepositoryImpl(authenticationApi, authenticationDataStore)
    }
}
