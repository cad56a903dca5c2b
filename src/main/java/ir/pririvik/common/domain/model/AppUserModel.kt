/*
 * Immutable record of a user's phone number plus flags for prior login, name and password.
 */
package ir.pririvik.common.domain.model

data class AppUserModel(
	val loggedInBefore: Boolean,
	val phoneNumber: String,
	val hasName: Boolean,
	val hasPassword: Boolean
)
