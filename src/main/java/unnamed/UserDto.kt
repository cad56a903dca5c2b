/*
 * Gson transfer object for a user. Each field is read from the JSON key of the same name and is
 * nullable, so a key missing from the payload leaves its field null.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class UserDto(
    @SerializedName("id")
    val id: UUID?,
    @SerializedName("userName")
    val userName: String?,
    @SerializedName("phoneNumber")
    val phoneNumber: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("about")
    val about: String?,
    @SerializedName("address")
    val address: String?,
    @SerializedName("avatarUrl")
    val avatarUrl: String?,
    @SerializedName("hasPassword")
    val hasPassword: Boolean?
)
