/*
 * Keeps local app state and server configuration behind one interface: first-run and user flags,
 * device identity values, server configuration, Firebase topics and the push token, intro-popup
 * and update-prompt history, and the API IP address. Suspend members may reach storage or the
 * network, while the plain getters return at once.
 */
package unnamed

import ir.pririvik.common.domain.model.AppDetailsModel
import ir.pririvik.common.domain.model.AppUserModel
import ir.pririvik.common.domain.model.ConfigurationModel
import ir.pririvik.common.domain.model.FeatureModel
import ir.pririvik.common.domain.model.IntroPopupModel
import java.util.Date

interface ConfigurationsRepository {
    suspend fun getAppDetails(): AppDetailsModel
    suspend fun completeFirstRun()
    suspend fun getAppUser(): AppUserModel
    suspend fun setHasName(value: Boolean)
    suspend fun setHasPassword(value: Boolean)
    suspend fun getDeviceKey(): String
    fun getDeviceName(): String
    fun getPlatform(): String
    fun getAppVersion(): String
    fun getAndroidId(): String
    fun getSerialNumber(): String
    fun getPseudoId(): String
    /**
     * forceRefresh asks for a fresh server copy instead of one already held.
     */
    suspend fun fetchConfigurations(forceRefresh: Boolean): ConfigurationModel
    suspend fun saveFeatures(features: List<FeatureModel>)
    suspend fun subscribeToTopics(topics: List<String>)
    suspend fun getIntroPopups(): List<IntroPopupModel>
    /**
     * Keyed by the name given to setIntroPopupShown, with the date it was recorded.
     */
    suspend fun getIntroPopupShownDates(): Map<String, Date>
    suspend fun setIntroPopupShown(name: String, date: Date)
    /**
     * Read together with getLastUpdatePromptDate to decide whether to prompt for an update again.
     */
    suspend fun getLastUpdatePromptVersion(): String?
    suspend fun getLastUpdatePromptDate(): Date?
    suspend fun setLastUpdatePrompt(version: String, date: Date)
    suspend fun getFirebaseToken(): String
    suspend fun updatePushToken(token: String)
    suspend fun setApiIpAddress(ipAddress: String)
}
