/*
 * Immutable update-check result; downloadUrl is nullable, so callers must handle its absence.
 */
package ir.pririvik.common.domain.model

data class CheckForUpdateModel(
	val updateRequired: Boolean,
	val latestWorkingVersion: String,
	val downloadUrl: String?
)
