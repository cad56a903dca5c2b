package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Request body that Gson writes as a JSON object with the single key token.
 */
data class PushTokenRequestDto(
    @SerializedName("token")
    val token: String,
)
