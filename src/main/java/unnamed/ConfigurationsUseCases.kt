/*
 * Groups small use cases over one ConfigurationsRepository, each a class with an invoke operator,
 * so callers write useCases.getAppUser(). Most forward to a single repository call. The ones with
 * logic decide when to show the update dialog, send the stored or current Firebase token, and
 * store and apply a new API IP address. Several extra names return the same instances built at
 * construction.
 */
package unnamed

import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import ir.pririvik.common.domain.model.CheckForUpdateModel
import ir.pririvik.common.domain.model.IntroPopupModel
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Every use case shares the one repository passed in, and each is created once, together with the
 * bundle.
 */
class ConfigurationsUseCases(configurationsRepository: ConfigurationsRepository) {
    val getAppDetails = GetAppDetails(configurationsRepository)
    val completeFirstRun = CompleteFirstRun(configurationsRepository)
    val getDeviceDetails = GetDeviceDetails(configurationsRepository)
    val getAppUser = GetAppUser(configurationsRepository)
    val setHasName = SetHasName(configurationsRepository)
    val setHasPassword = SetHasPassword(configurationsRepository)
    val serverConfigurationsUseCase = GetServerConfigurationsUseCase(configurationsRepository)
    val shouldShowPlayStoreUpdateUseCase = ShouldShowPlayStoreUpdate(configurationsRepository)
    val subscribeToTopicsUseCase = SubscribeToTopicsUseCase(configurationsRepository)
    val syncStateUseCase = SyncState(configurationsRepository)
    val updatePushToken = UpdatePushToken(configurationsRepository)
    val introPopupsToShowUseCase = GetIntroPopupsToShow(configurationsRepository)
    val markIntroPopupShownUseCase = MarkIntroPopupShown(configurationsRepository)
    val updateApiIpAddress = UpdateApiIpAddress(configurationsRepository)

    // Other names the callers use for the same use cases.
    val appDetails get() = getAppDetails
    val deviceDetails get() = getDeviceDetails
    val appUser get() = getAppUser
    val getUser get() = getAppUser
    val loadUser get() = getAppUser
    val getCurrentUser get() = getAppUser
    val getServerConfigurations get() = serverConfigurationsUseCase
    val serverConfigurations get() = serverConfigurationsUseCase
    val updatePasswordSet get() = setHasPassword
}

class GetAppDetails(private val configurationsRepository: ConfigurationsRepository) {
    suspend operator fun invoke() = configurationsRepository.getAppDetails()
}

class CompleteFirstRun(private val configurationsRepository: ConfigurationsRepository) {
    suspend operator fun invoke() = configurationsRepository.completeFirstRun()
}

class GetAppUser(private val configurationsRepository: ConfigurationsRepository) {
    suspend operator fun invoke() = configurationsRepository.getAppUser()
}

class SetHasName(private val configurationsRepository: ConfigurationsRepository) {
    suspend operator fun invoke(value: Boolean) = configurationsRepository.setHasName(value)
}

class SetHasPassword(private val configurationsRepository: ConfigurationsRepository) {
    suspend operator fun invoke(value: Boolean) = configurationsRepository.setHasPassword(value)
}

/** A user's own check always shows the dialog; otherwise a required update, a new version, or a day since the last prompt. */
class ShouldShowPlayStoreUpdate(private val configurationsRepository: ConfigurationsRepository) {
    suspend operator fun invoke(checkForUpdate: CheckForUpdateModel, byUser: Boolean): Boolean {
        // Read first because a null date (never prompted) must end the check before
        // lastPrompt.time is used.
        val lastPrompt = configurationsRepository.getLastUpdatePromptDate()
        // Example: a prompt 23 hours ago for latest version 2.0, not required and not asked for by
        // the user, fails every test and returns false. At 24 hours the difference reaches
        // 86,400,000 ms and the dialog shows.
        val show = byUser || checkForUpdate.updateRequired || lastPrompt == null ||
            configurationsRepository.getLastUpdatePromptVersion() != checkForUpdate.latestWorkingVersion ||
            Date().time - lastPrompt.time >= TimeUnit.DAYS.toMillis(1)
        // Every shown prompt is recorded, including one the user asked for, which restarts the
        // one-day wait and stores the version.
        if (show) configurationsRepository.setLastUpdatePrompt(checkForUpdate.latestWorkingVersion, Date())
        return show
    }
}

/** Sends the stored push token to the server. */
class SyncState(private val configurationsRepository: ConfigurationsRepository) {
    suspend operator fun invoke() {
        val token = configurationsRepository.getFirebaseToken()
        // A blank stored token is skipped, so an empty token is never sent.
        if (token.isNotBlank()) configurationsRepository.updatePushToken(token)
    }
}

/** Stores the given (else Firebase's current) token and sends it to the server; runs off the main thread. */
class UpdatePushToken(private val configurationsRepository: ConfigurationsRepository) {
    suspend operator fun invoke(token: String? = null) {
        // Tasks.await blocks the thread until Firebase's token task ends and throws if that task
        // fails; passing a token skips Firebase entirely.
        configurationsRepository.updatePushToken(token ?: Tasks.await(FirebaseMessaging.getInstance().token))
    }
}

class MarkIntroPopupShown(private val configurationsRepository: ConfigurationsRepository) {
    /**
     * Stored under popup.shownKey with the current time, so getIntroPopupShownDates reports it
     * under that key.
     */
    suspend operator fun invoke(popup: IntroPopupModel) = configurationsRepository.setIntroPopupShown(popup.shownKey, Date())
}

/** Stores the API addresses a push gives and uses them from now on. */
class UpdateApiIpAddress(private val configurationsRepository: ConfigurationsRepository) {
    suspend operator fun invoke(ipAddress: String) {
        // Persisted first, then set in ApiConfig through applyApiIpAddress, so this process uses
        // it at once and getAppDetails can report it later.
        configurationsRepository.setApiIpAddress(ipAddress)
        ipAddress.applyApiIpAddress()
    }
}
