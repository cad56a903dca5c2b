/*
 * Implements the configuration repository by passing most calls straight to
 * ConfigurationsDataStore and the rest to ConfigurationsApi, wrapped in call. The server
 * configuration is held in memory after a fetch and reused until a refresh is forced. The device
 * key is read from the data store for each request. Intro popups are mapped from DTOs to models,
 * and the push token is stored locally before it is sent.
 */
package unnamed

import com.google.firebase.messaging.FirebaseMessaging
import ir.pririvik.common.domain.model.AppDetailsModel
import ir.pririvik.common.domain.model.AppUserModel
import ir.pririvik.common.domain.model.ConfigurationModel
import ir.pririvik.common.domain.model.FeatureModel
import ir.pririvik.common.domain.model.IntroPopupDisplayFrequency
import ir.pririvik.common.domain.model.IntroPopupModel
import java.util.Date

class ConfigurationsRepositoryImpl(
    private val api: ConfigurationsApi,
    private val dataStore: ConfigurationsDataStore,
) : ConfigurationsRepository {

    /**
     * Volatile so a configuration stored on one thread is seen on the others. Nothing locks the
     * fetch, so two concurrent fetches both hit the server and the last to finish wins.
     */
    @Volatile private var configurations: ConfigurationModel? = null

    /**
     * Built from four data-store reads made one after another.
     */
    override suspend fun getAppDetails() = AppDetailsModel(
        isFirstRun = dataStore.getIsFirstRun(),
        defaultStorage = dataStore.getDefaultStorage(),
        apiIpAddress = dataStore.getApiIpAddress(),
        firebaseToken = dataStore.getFirebaseToken(),
    )

    override suspend fun completeFirstRun() = dataStore.setIsFirstRun()
    override suspend fun setApiIpAddress(ipAddress: String) = dataStore.setApiIpAddress(ipAddress)

    override suspend fun getAppUser() = AppUserModel(
        loggedInBefore = dataStore.getLoggedInBefore(),
        phoneNumber = dataStore.getPhoneNumber(),
        hasName = dataStore.getHasName(),
        hasPassword = dataStore.getHasPassword(),
    )

    override suspend fun setHasName(value: Boolean) = dataStore.setHasName(value)
    override suspend fun setHasPassword(value: Boolean) = dataStore.setHasPassword(value)
    override suspend fun getDeviceKey() = dataStore.getDeviceKey()
    /**
     * These are plain data-store properties, so no suspension is needed.
     */
    override fun getDeviceName() = dataStore.deviceName
    override fun getPlatform() = dataStore.platform
    override fun getAppVersion() = dataStore.appVersion
    override fun getAndroidId() = dataStore.androidId
    override fun getSerialNumber() = dataStore.serialNumber
    override fun getPseudoId() = dataStore.pseudoId

    // The configuration is fetched once per process unless a refresh is asked for.
    override suspend fun fetchConfigurations(forceRefresh: Boolean): ConfigurationModel {
        // The cached copy is returned only when one exists and no refresh is asked for. For
        // example, forceRefresh=false after an earlier fetch skips the network.
        configurations?.takeIf { !forceRefresh }?.let { return it }
        // The cache is set only after call returns, so a failed fetch leaves the previous copy in
        // place.
        return call { api.getConfigurations(dataStore.getDeviceKey()) }.also { configurations = it }
    }

    override suspend fun saveFeatures(features: List<FeatureModel>) = dataStore.setFeatures(features)

    override suspend fun subscribeToTopics(topics: List<String>) {
        // Each topic is requested separately, and the Task from subscribeToTopic is not awaited,
        // so this returns before the subscriptions finish.
        topics.forEach { FirebaseMessaging.getInstance().subscribeToTopic(it) }
    }

    /**
     * A displayFrequency that matches no enum value falls back to ONCE. For example, an unknown
     * code from the server gives a once-only popup instead of an error.
     */
    override suspend fun getIntroPopups() = call { api.getIntroPopups(dataStore.getDeviceKey()) }.map {
        IntroPopupModel(
            it.id, it.revision, it.title, it.text, it.imageUrl, it.linkUrl, it.linkText,
            IntroPopupDisplayFrequency.values().firstOrNull { f -> f.value == it.displayFrequency } ?: IntroPopupDisplayFrequency.ONCE,
        )
    }

    override suspend fun getIntroPopupShownDates() = dataStore.getIntroPopupShownDates()
    override suspend fun setIntroPopupShown(name: String, date: Date) = dataStore.setIntroPopupShown(name, date)
    override suspend fun getLastUpdatePromptVersion() = dataStore.getLastUpdatePromptVersion()
    override suspend fun getLastUpdatePromptDate() = dataStore.getLastUpdatePromptDate()
    override suspend fun setLastUpdatePrompt(version: String, date: Date) = dataStore.setLastUpdatePrompt(version, date)
    override suspend fun getFirebaseToken() = dataStore.getFirebaseToken()

    override suspend fun updatePushToken(token: String) {
        // Saved before sending, so the stored token is current even if the upload throws.
        dataStore.setFirebaseToken(token)
        call { api.updatePushToken(dataStore.getDeviceKey(), PushTokenRequestDto(token)) }
    }

}
