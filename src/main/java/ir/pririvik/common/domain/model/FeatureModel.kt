/*
 * Immutable feature entry identified by a UUID, with its FeatureType, name and activation flag.
 */
package ir.pririvik.common.domain.model

import java.util.UUID

data class FeatureModel(
	val id: UUID,
	val featureType: FeatureType,
	val name: String,
	val activated: Boolean
)
