/*
 * Immutable record of seven device and app identity strings, none of them nullable.
 */
package ir.pririvik.common.domain.model

data class DeviceDetailsModel(
	val deviceKey: String,
	val deviceName: String,
	val clientName: String,
	val appVersion: String,
	val androidId: String,
	val osSerial: String,
	val pseudoId: String
)
