/*
 * Immutable configuration bundle; latestVersion may be null, while topics and features are
 * read-only Lists.
 */
package ir.pririvik.common.domain.model

data class ConfigurationModel(
	val latestVersion: CheckForUpdateModel?,
	val isScreenCaptureAllowed: Boolean,
	val topics: List<String>,
	val features: List<FeatureModel>
)
