/*
 * Immutable banner with a non-null id, title, description, image URL and click URL.
 */
package ir.pririvik.learn.domain.model.homePage

import java.util.UUID

data class HomePageBannerModel(
    val id: UUID,
    val title: String,
    val description: String,
    val imageUrl: String,
    val clickUrl: String
)
