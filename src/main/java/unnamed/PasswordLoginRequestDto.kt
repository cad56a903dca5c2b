/*
 * Gson request body for password login, pairing key, phone number and password with client details
 * and device identifiers such as androidId, osSerial and imei.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Properties are private, so Kotlin code reads them only inside the class; Gson still serializes
 * them by reflection under these names.
 */
data class PasswordLoginRequestDto(
    @SerializedName("key")
    private val key: String,
    @SerializedName("deviceName")
    private val deviceName: String,
    @SerializedName("client")
    private val client: String,
    @SerializedName("clientVersion")
    private val clientVersion: String,
    @SerializedName("androidId")
    private val androidId: String,
    @SerializedName("osSerial")
    private val osSerial: String,
    @SerializedName("imei")
    private val imei: String,
    @SerializedName("phoneNumber")
    private val phoneNumber: String,
    @SerializedName("password")
    private val password: String
)
