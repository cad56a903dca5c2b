package ir.pririvik.presentation.main

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.pririvik.common.domain.model.FeatureType
import ir.pririvik.common.domain.model.IntroPopupModel
import ir.pririvik.framework.ui.AppViewModel
import ir.pririvik.framework.ui.UiText
import ir.pririvik.presentation.R
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.UUID
import timber.log.Timber
import unnamed.ConfigurationsUseCases
import unnamed.HttpErrorException
import unnamed.MainState
import unnamed.NetworkException
import org.matomo.sdk.Tracker
import unnamed.Destination
import unnamed.UiEvent

@HiltViewModel
class MainViewModel @Inject constructor(
    private val configurationsUseCases: ConfigurationsUseCases,
    tracker: Tracker,
) : AppViewModel(tracker) {

    val changeScreenCapturePermissionGenericUiEventIdentifier = "changeScreenCapturePermission"
    val playStoreUpdateDialogIdentifier = "playStoreUpdateDialog"
    val showUpdateDialogFragmentIdentifier = "showUpdateDialogFragment"
    val alreadyOnLatestVersionDialogIdentifier = "alreadyOnLatestVersionDialog"
    val checkForUpdateFailedDialogIdentifier = "checkForUpdateFailedDialog"
    val showTeachersListUiEventIdentifier = "showTeachersList"
    val sendStorageLogsUiEventIdentifier = "sendStorageLogs"
    val introPopupDialogIdentifier = "introPopupDialog"

    private val _state: MutableStateFlow<MainState> = MutableStateFlow(MainState())
    val state: StateFlow<MainState> = _state

    /**
     * Rendezvous channel: each send suspends until a collector takes the event, and an event goes
     * to only one collector and is never replayed.
     */
    private val _uiEvent: Channel<UiEvent> = Channel<UiEvent>()
    val uiEvent: Flow<UiEvent> = _uiEvent.receiveAsFlow()

    /**
     * @param byUser:
     *  - if false then it means the configuration request is done when the main page is initialized to show the update dialog when needed.
     *  - if true then it means the configuration request is done when menu checkout for update is clicked by user and and the update popup should be shown to the user
     */
    private fun getConfigurations(byUser: Boolean) {
        viewModelScope.launch {
            try {
                val configurationModel = configurationsUseCases.serverConfigurationsUseCase.invoke(byUser)

                // Only the first feature of each type is considered. With an empty list, neither
                // event is sent.
                if (configurationModel.features.isNotEmpty()) {
                    // only show teachers list when the feature teacher list is present in the response and the value of active is true
                    val getTeachersFeature = configurationModel.features.firstOrNull { it.featureType == FeatureType.TEACHER_LIST }
                    if (getTeachersFeature != null && getTeachersFeature.activated) {
                        _uiEvent.send(UiEvent.Generic(identifier = showTeachersListUiEventIdentifier))
                    }
                }

                if (configurationModel.features.isNotEmpty()) {
                    // an intent to send the storage logs gets shown only when storage logs feature is present in the response and the value of active is true
                    val sendStorageLogsFeature = configurationModel.features.firstOrNull { it.featureType == FeatureType.SEND_STORAGE_LOGS }
                    if (sendStorageLogsFeature != null && sendStorageLogsFeature.activated) {
                        _uiEvent.send(UiEvent.Generic(identifier = sendStorageLogsUiEventIdentifier))
                    }
                }

                val checkForUpdate = configurationModel.latestVersion

                // A null version gives feedback only to a user-started check.
                if (checkForUpdate == null) {
                    // latest version is null, it means the user is at latest version, so show dialog for user
                    if (byUser) {
                        _uiEvent.send(UiEvent.Dialog(identifier = alreadyOnLatestVersionDialogIdentifier))
                    }
                } else {
                    // Whether the update dialog shows is decided by the use case, which gets both
                    // the version and byUser.
                    val showPlayStoreDialog = configurationsUseCases.shouldShowPlayStoreUpdateUseCase.invoke(checkForUpdate, byUser)

                    if (showPlayStoreDialog) {
                        _uiEvent.send(UiEvent.Dialog(identifier = playStoreUpdateDialogIdentifier, input = checkForUpdate))
                    }
                }
                // This is sent after any update dialog, because each send waits for the collector
                // first. It carries the server's screen-capture flag.
                _uiEvent.send(UiEvent.Generic(identifier = changeScreenCapturePermissionGenericUiEventIdentifier, data = configurationModel.isScreenCaptureAllowed))

                // A failure here or in the sync is only logged, because the server value was
                // already sent.
                try {
                    configurationsUseCases.subscribeToTopicsUseCase.subscribe(configurationModel.topics)

                    // if we are here it means we got latest version response and ready to synchronize local state with server
                    configurationsUseCases.syncStateUseCase.invoke()
                } catch (exception: Exception) {
                    Timber.e(exception, "Failed to subscribe to topics or sync state")
                }
            } catch (exception: Exception) {
                // Failures show feedback only when the user asked for the check. Startup checks
                // fail silently, apart from the screen-capture event below.
                if (byUser) {
                    if (exception is HttpErrorException) {
                        // A 404 is treated the same as a null latestVersion, meaning already up to
                        // date.
                        if (exception.statusCode == 404) {
                            _uiEvent.send(UiEvent.Dialog(identifier = alreadyOnLatestVersionDialogIdentifier))
                        } else {
                            _uiEvent.send(UiEvent.Dialog(identifier = checkForUpdateFailedDialogIdentifier))
                        }
                    } else if (exception is NetworkException) {
                        _uiEvent.send(UiEvent.Message(UiText.StringResource(R.string.check_network_connection_message)))
                    } else {
                        _uiEvent.send(UiEvent.Message(UiText.StringResource(R.string.check_for_update_failed)))
                    }
                }

                // server configuration API has failed, so allow screen capture
                _uiEvent.send(UiEvent.Generic(identifier = changeScreenCapturePermissionGenericUiEventIdentifier, data = true))
            }
        }
    }

    private fun openIntroPopupLink(model: IntroPopupModel) {
        val rawUrl = model.linkUrl
        // A popup without a link does nothing: no tracking and no event.
        if (rawUrl == null) return
        trackEvent(
            "IntroPopup",
            "LinkClick",
            "${model.id} url:$rawUrl",
        )
        // Try to interpret our own course link first and open it inside the app
        viewModelScope.launch {
            val lower = rawUrl.lowercase(Locale.ROOT)
            val coursePrefix = "https://courses.example/course/"
            val lowerPrefix = coursePrefix.lowercase(Locale.ROOT)
            // The prefix match ignores case, so a link such as ".../Course/<uuid>/lessons?tab=2"
            // still matches. Later steps work on this lower-cased copy.
            val candidate = if (lower.startsWith(lowerPrefix)) lower else null
            val withoutPrefix = candidate?.removePrefix(lowerPrefix)
            // Strip query params if present
            val cleaned = withoutPrefix?.let { if (it.contains('?')) it.substringBefore('?') else it }
            // Strip anything after '/'
            val uuidCandidate = cleaned?.let { if (it.contains('/')) it.substringBefore('/') else it }
            // A segment that does not parse as a UUID becomes null instead of throwing, so the
            // link falls back to opening externally.
            val uuid = uuidCandidate?.let { runCatching { UUID.fromString(it) }.getOrNull() }
            if (uuid != null) {
                // The id is the parsed UUID's canonical string, not the raw path segment.
                _uiEvent.send(UiEvent.Navigate(destination = Destination.CourseDetails(uuid.toString())))
            } else {
                // Opens the original URL with its case kept, not the lower-cased copy.
                _uiEvent.send(UiEvent.OpenUrl(rawUrl))
            }
        }
    }

    private fun showIntroPopups() {
        viewModelScope.launch {
            try {
                // A load failure is only logged, and no dialog is shown.
                val popupsToShow = configurationsUseCases.introPopupsToShowUseCase()
                if (popupsToShow.isNotEmpty()) {
                    _uiEvent.send(UiEvent.Dialog(identifier = introPopupDialogIdentifier, input = popupsToShow))
                }
            } catch (e: Exception) {
                Timber.e(e, "Failed to load intro popups")
            }
        }
    }

    fun onEvent(event: MainEvent) {
        when (event) {
            is MainEvent.Idle -> {
                // Idle runs the automatic check, the same as byUser = false.
                getConfigurations(false)
            }
            is MainEvent.OnCheckForUpdate -> {
                getConfigurations(event.byUser)
            }
            is MainEvent.Initial -> {
                showIntroPopups()
            }
            is MainEvent.OnIntroPopupShown -> {
                // Marking runs in its own coroutine, so the "Shown" event is tracked without
                // waiting for it to be stored.
                viewModelScope.launch {
                    configurationsUseCases.markIntroPopupShownUseCase.invoke(event.popup)
                }
                trackEvent(
                    "IntroPopup",
                    "Shown",
                    event.popup.id.toString(),
                )
            }
            is MainEvent.OnIntroPopupLinkClick -> {
                openIntroPopupLink(event.popup)
            }
        }
    }

    private companion object {
        @Deprecated("")
        const val COURSE_URL_PREFIX = "https://courses.example/course/"
    }
}
