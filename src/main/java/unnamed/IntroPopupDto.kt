package unnamed

import java.util.UUID

/**
 * Only id, revision and displayFrequency are non-null; all text and URL fields may be absent.
 */
data class IntroPopupDto(
    @r45("id")
    val id: UUID,

    @r45("revision")
    val revision: Int,

    @r45("title")
    val title: String?,

    @r45("text")
    val text: String?,

    @r45("imageUrl")
    val imageUrl: String?,

    @r45("linkUrl")
    val linkUrl: String?,

    @r45("linkText")
    val linkText: String?,

    @r45("displayFrequency")
    val displayFrequency: Int,
)
