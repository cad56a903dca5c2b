/*
 * One native ad creative's display texts, image URLs, click target and tracking ids.
 */
package ir.pririvik.learniaad.domain.model

import java.util.UUID

data class NativeImpressionModel(
    val width: Int,
    val height: Int,
    val title: String,
    val subtitle: String,
    val text: String,
    val clickUrl: String,
    val bannerUrl: String,
    val iconUrl: String,
    val callToAction: String,
    val nativeType: NativeType,
    val creativeId: UUID,
    val impressionId: UUID
)
