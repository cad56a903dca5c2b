/*
 * Retrofit endpoint that fetches the home page, sending a DeviceKey header plus client and version
 * query parameters.
 */
package unnamed

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface HomeApi {

    @GET("/api/Home")
    suspend fun getHome(
        @Header("DeviceKey")
        deviceKey: String,

        @Query("client") clientType: String,
        @Query("version") clientVersion: String
    ): HomeResponseDto
}
