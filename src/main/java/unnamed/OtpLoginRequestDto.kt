/*
 * Gson request body for an OTP login. Each property serializes under the JSON name given in its
 * SerializedName annotation; otpCode is sent as a number and the rest as strings.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class OtpLoginRequestDto(
  @SerializedName("key") val key: String,
  @SerializedName("deviceName") val deviceName: String,
  @SerializedName("client")
  val client: String,
  @SerializedName("clientVersion") val clientVersion: String,
  @SerializedName("androidId") val androidId: String,
  @SerializedName("osSerial") val osSerial: String,
  @SerializedName("imei") val imei: String,
  @SerializedName("phoneNumber") val phoneNumber: String,
  @SerializedName("otpCode") val otpCode: Int
)
