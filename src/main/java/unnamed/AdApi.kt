package unnamed

import java.util.UUID

interface AdApi {
    @GET("/api/Ad")
    suspend fun fetchAd(
        @Query("AdUnitId") adUnitId: UUID,
        @Query("DeviceKey") deviceKey: String,
        @Query("adUnitType") adUnitType: Int,
        @Query("testMode") testMode: Boolean
    ): AdResponse

    @POST("/api/Conversion")
    suspend fun postConversion(@Body request: ImpressionRequest)
}
