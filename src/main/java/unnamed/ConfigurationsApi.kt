/*
 * Retrofit endpoints for server configuration, the latest app version, intro popups and push-token
 * upload, each sending the device key in a DeviceKey header. Each call returns its body directly,
 * so a non-2xx answer surfaces as an exception thrown by Retrofit.
 */
package unnamed

import ir.pririvik.common.domain.model.CheckForUpdateModel
import ir.pririvik.common.domain.model.ConfigurationModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface ConfigurationsApi {

    @GET("/api/Configuration")
    suspend fun getConfigurations(@Header("DeviceKey") deviceKey: String): ConfigurationModel

    @GET("/api/Configuration/LatestVersion")
    suspend fun getLatestVersion(@Header("DeviceKey") deviceKey: String): CheckForUpdateModel

    @GET("/api/Configuration/IntroPopups")
    suspend fun getIntroPopups(@Header("DeviceKey") deviceKey: String): List<IntroPopupDto>

    @POST("/api/Device/PushToken")
    suspend fun updatePushToken(@Header("DeviceKey") deviceKey: String, @Body request: PushTokenRequestDto)
}
