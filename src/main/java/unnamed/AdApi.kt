/*
 * Retrofit suspend endpoints for fetching an ad impression and posting a conversion report.
 */
package unnamed

import ir.pririvik.learniaad.domain.model.ImpressionModel
import java.util.UUID
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AdApi {
    /**
     * Each argument is sent as a query parameter under its annotated name, and the response body
     * is converted into an ImpressionModel.
     */
    @GET("/api/Ad")
    suspend fun fetchAd(
        @Query("AdUnitId") adUnitId: UUID,
        @Query("DeviceKey") deviceKey: String,
        @Query("adUnitType") adUnitType: Int,
        @Query("testMode") testMode: Boolean
    ): ImpressionModel

    @POST("/api/Conversion")
    suspend fun postConversion(@Body request: ImpressionRequest)
}
