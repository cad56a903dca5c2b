/*
 * Carries popup content that Gson deserializes, with each property bound to the JSON key of the
 * same name.
 */
package unnamed

import com.google.gson.annotations.SerializedName

import java.util.UUID

/**
 * Only the title, text, image and link fields are nullable; id, revision and displayFrequency are
 * not.
 */
data class IntroPopupDto(
    @SerializedName("id")
    val id: UUID,

    @SerializedName("revision")
    val revision: Int,

    @SerializedName("title")
    val title: String?,

    @SerializedName("text")
    val text: String?,

    @SerializedName("imageUrl")
    val imageUrl: String?,

    @SerializedName("linkUrl")
    val linkUrl: String?,

    @SerializedName("linkText")
    val linkText: String?,

    @SerializedName("displayFrequency")
    val displayFrequency: Int,
)
