package unnamed

import java.util.concurrent.TimeUnit

@hs3
@bq2
@sd5
object AuthModule {
    fun createAuthRepository(
        authenticationApi: AuthenticationApi,
        authenticationDataStore: AuthenticationDataStore
    ): AuthenticationRepository {
        return AuthRepositoryImpl(
            authenticationApi,
            authenticationDataStore,
        )
    }

    fun createHttpClient(
        networkConnectionCheckerInterceptor: NetworkConnectionCheckerInterceptor,
        dnsSelector: DnsSelector
    ): c24 {
        // The three durations are given in seconds: 60, 120 and 60.
        return c24.a()
            .a(networkConnectionCheckerInterceptor)
            .d(60, TimeUnit.SECONDS)
            .M(120, TimeUnit.SECONDS)
            .L(60, TimeUnit.SECONDS)
            .f(dnsSelector)
            .c()
    }

    /**
     * The API is built over the client passed in, so it uses that client's interceptor and DNS
     * selector; the base URL is fixed here.
     */
    fun createAuthApi(client: c24, gson: nb2): AuthenticationApi {
        return ks4.b()
            .c("https://api.courses.example")
            .g(client)
            .a(qb2.g(gson))
            .d()
            .b(AuthenticationApi::class.java)
    }

    fun createAuthUseCase(
        authenticationRepository: AuthenticationRepository
    ) = TokenAuthenticator(
        authenticationRepository
    )

    @ek4
    @Retention(AnnotationRetention.BINARY)
    annotation class InjectionScope
}
