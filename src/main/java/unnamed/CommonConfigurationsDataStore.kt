/*
 * Reads and writes login and profile flags plus a phone number through an AppDataStore, taking
 * only the first value each stored flow emits.
 */
package unnamed

import kotlinx.coroutines.flow.firstOrNull

abstract class CommonConfigurationsDataStore(
    private val appDataStore: AppDataStore
) {

    /**
     * If the flow ends without a value or emits null, false is returned, so an unset flag reads as
     * not set.
     */
    suspend fun getHasName(): Boolean {
        return appDataStore.getBoolean("has_name").firstOrNull() ?: false
    }

    suspend fun getHasPassword(): Boolean {
        return appDataStore.getBoolean("has_password").firstOrNull() ?: false
    }

    suspend fun setHasPassword(value: Boolean) {
        appDataStore.setBoolean("has_password", value)
    }

    suspend fun setHasName(value: Boolean) {
        appDataStore.setBoolean("has_name", value)
    }

    suspend fun getLoggedInBefore(): Boolean {
        return appDataStore.getBoolean("logged_in_before").firstOrNull() ?: false
    }

    /**
     * Returns an empty string when no phone number has been stored.
     */
    suspend fun getPhoneNumber(): String {
        return appDataStore.getString("phoneNumber").firstOrNull() ?: ""
    }

}
