/*
 * Immutable record of the first-run flag, default StorageType, API IP address and Firebase token;
 * generated equals compares all four fields.
 */
package ir.pririvik.common.domain.model

import ir.pririvik.framework.storage.StorageType

data class AppDetailsModel(
	val isFirstRun: Boolean,
	val defaultStorage: StorageType,
	val apiIpAddress: String,
	val firebaseToken: String
)
