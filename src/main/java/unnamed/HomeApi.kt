package unnamed

interface HomeApi {

    /**
     * All three arguments are non-null strings, and the call suspends until a response arrives.
     */
    @w72("/api/Home")
    suspend fun getHome(
        @be2("DeviceKey")
        deviceKey: String,

        @ok4("client") clientType: String,
        @ok4("version") clientVersion: String
    ): HomeResponseDto
}
