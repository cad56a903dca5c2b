package unnamed

import android.content.Context

@hs3
@bq2
@sd5
object AuthenticationModule {
    /**
     * Every call goes to the fixed base URL, sent through client and parsed with gson.
     */
    fun createAuthenticationApi(
        client: HttpClient,
        gson: nb2
    ): AuthenticationApi = ks4.b()
        .c("https://api.app.example")
        .g(client)
        .a(
            qb2.g(gson)
        )
        .d()
        .b(AuthenticationApi::class.java)

    fun createAppDataStore(
        context: Context
    ): AppStorage = AppDataStore(context)

    fun createAuthenticationDataStore(
        appDataStore: AppDataStore, tracker: Tracker
    ) = AuthenticationDataStore(appDataStore, tracker)

    /**
     * The repository gets both the remote API and the local authentication store.
     */
    fun createAuthenticationRepository(
        authenticationApi: AuthenticationApi,
        authenticationDataStore: AuthenticationDataStore
    ): AuthRepository = AuthRepositoryImpl(authenticationApi, authenticationDataStore)

    fun createAuthenticationManager(
        authenticationDataStore: AuthenticationDataStore
    ) = AuthenticationInterceptor(authenticationDataStore)
}
